// Stand-in for the Umeng social SDK: the signed-in user (obfuscated name); c is its account.
package com.umeng.socialize.bean;

public class as
{
	public ap c;
}
