// Stand-in for the Umeng social SDK: one comment (obfuscated field names): a text, e user uid, f user name,
// d_3 avatar URL, h create time in ms (also its id and the paging cursor).
package com.umeng.socialize.bean;

public class UMComment
{
	public String a;
	public String e;
	public String f;
	public String d_3;
	public long h;
}
