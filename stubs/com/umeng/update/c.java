// Stand-in for the Umeng update SDK: the update agent (obfuscated names). Every check answers
// "no update" (status 1) to the listener, later on the main thread.
package com.umeng.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class c
{
	private static k listener;

	public static void a(k l)
	{
		listener = l;
	}

	public static void c(boolean autoPopup)
	{
	}

	public static void c(Context context)
	{
		b(context);
	}

	public static void b(Context context)
	{
		new Handler(Looper.getMainLooper()).post(() -> {
			if (listener != null)
			{
				listener.a(1, null);
			}
		});
	}

	public static void a(Context context, o response)
	{
	}
}
