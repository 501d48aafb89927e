// Stand-in for the Umeng analytics SDK (obfuscated name): page and error events do nothing; the
// online configuration is a map that a run or a test fills with setConfigParam. e() reads it ("" when
// unset); d() "updates" it and later calls the listener on the main thread with the map when it has
// changed since the last update, else with null (as the real SDK does when nothing is new).
package com.umeng.analytics;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;

public class f
{
	private static final Map<String, String> params = new HashMap<String, String>();
	private static boolean changed;
	private static com.umeng.analytics.a.a listener;

	/** Sets an online parameter; null removes it. */
	public static synchronized void setConfigParam(String key, String value)
	{
		if (value == null)
		{
			params.remove(key);
		}
		else
		{
			params.put(key, value);
		}
		changed = true;
	}

	public static synchronized String e(Context context, String key)
	{
		String value = params.get(key);
		return value == null ? "" : value;
	}

	public static void a(com.umeng.analytics.a.a l)
	{
		listener = l;
	}

	public static void d(Context context)
	{
		new Handler(Looper.getMainLooper()).post(() -> {
			JSONObject config;
			synchronized (f.class)
			{
				config = changed ? new JSONObject(params) : null;
				changed = false;
			}
			if (listener != null)
			{
				listener.a(config);
			}
		});
	}

	public static void a(Context context)
	{
	}

	public static void b(Context context)
	{
	}

	public static void a(Context context, String error)
	{
	}

	/** Custom event (UmengUtil.onEvent): does nothing here. */
	public static void onEvent(Context context, String eventId, Map<String, String> params)
	{
	}
}
