// Stand-in for the Umeng social SDK: per-platform authorisation (obfuscated name).
package com.umeng.socialize.utils;

import android.content.Context;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class k
{
	public static boolean a(Context context, SHARE_MEDIA platform)
	{
		return j.p(context).getBoolean("oauth_" + platform, false);
	}

	public static void a(Context context, SHARE_MEDIA platform, boolean authorized)
	{
		j.p(context).edit().putBoolean("oauth_" + platform, authorized).apply();
	}
}
