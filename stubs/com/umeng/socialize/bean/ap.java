// Stand-in for the Umeng social SDK: an SNS account (obfuscated name): name, gender, avatar URL, uid.
package com.umeng.socialize.bean;

public class ap
{
	private final String name;
	private final Gender gender;
	private final String avatar;
	private final String uid;

	public ap(String name, Gender gender, String avatar, String uid)
	{
		this.name = name;
		this.gender = gender;
		this.avatar = avatar;
		this.uid = uid;
	}

	public String c()
	{
		return name;
	}

	public Gender d()
	{
		return gender;
	}

	public String e()
	{
		return avatar;
	}

	public String f()
	{
		return uid;
	}
}
