// Stand-in for the Umeng update SDK: the update agent (obfuscated names). Its server can't be had:
// the newest version is what a run or a test sets with setLatestVersion. A check compares it with
// the app's own version code from the package manager and answers the listener later on the main
// thread: 0 with a response naming a newer version, else 1 ("no update"). a(context, response)
// shows a plain dialog naming the new version; nothing is downloaded.
package com.umeng.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

public class c
{
	private static k listener;
	private static int latestCode;
	private static String latestName;

	/** Sets the newest version that the update server would offer. */
	public static synchronized void setLatestVersion(int versionCode, String versionName)
	{
		latestCode = versionCode;
		latestName = versionName;
	}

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

	public static void b(final Context context)
	{
		new Handler(Looper.getMainLooper()).post(() -> {
			o response = null;
			synchronized (c.class)
			{
				try
				{
					if (latestCode > context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode)
					{
						response = new o(latestName);
					}
				}
				catch (PackageManager.NameNotFoundException e)
				{
				}
			}
			if (listener != null)
			{
				listener.a(response != null ? 0 : 1, response);
			}
		});
	}

	public static void a(Context context, o response)
	{
		new AlertDialog.Builder(context).setTitle("发现新版本").setMessage(response.versionName)
				.setPositiveButton(android.R.string.ok, null).show();
	}
}
