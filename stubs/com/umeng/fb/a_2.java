// Stand-in for the Umeng feedback SDK: the feedback agent (obfuscated name); b() is the default
// conversation, kept in memory for the run.
package com.umeng.fb;

import android.content.Context;

public class a_2
{
	private static final com.umeng.fb.a.b conversation = new com.umeng.fb.a.b();

	public a_2(Context context)
	{
	}

	public com.umeng.fb.a.b b()
	{
		return conversation;
	}
}
