// Stand-in for the Umeng feedback SDK: one reply (obfuscated names): g content, j type
// ("dev_reply" or "user_reply"), k created-at ms, l status ("not_sent", "sending", "sent").
package com.umeng.fb.a;

public class i
{
	public String g;
	public String j;
	public long k;
	public String l;
}
