// Stand-in for the Umeng social SDK: sign-in state (obfuscated name), kept in the app's preferences:
// a(ctx, guest) sets the guest flag, b() the platform signed in with, c() someone is signed in,
// e() the guest flag, f() authorised.
package com.umeng.socialize.utils;

import android.content.Context;
import android.content.SharedPreferences;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class j
{
	public static SharedPreferences p(Context context)
	{
		return context.getApplicationContext().getSharedPreferences("umeng_socialize_stub", 0);
	}

	public static void a(Context context, boolean guest)
	{
		p(context).edit().putBoolean("guest", guest).apply();
	}

	public static SHARE_MEDIA b(Context context)
	{
		String name = p(context).getString("login", null);
		return name == null ? null : SHARE_MEDIA.valueOf(name);
	}

	public static boolean c(Context context)
	{
		return b(context) != null;
	}

	public static boolean e(Context context)
	{
		return p(context).getBoolean("guest", false);
	}

	public static boolean f(Context context)
	{
		return c(context);
	}
}
