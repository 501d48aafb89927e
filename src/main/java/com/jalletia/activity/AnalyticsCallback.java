/*
 * Callback handed to the analytics library in initApp. When it receives a non-null JSON config, it
 * marks the config loaded, clears the Xiaomi flag and syncs all ads.
 */
package com.jalletia.activity;

import android.app.Activity;

import com.jalletia.advertise.GdtAd;
import com.jalletia.umeng.XiaomiPrefs;

import org.json.JSONObject;

class AnalyticsCallback implements com.umeng.analytics.a.a
{
	private final Activity activity;

	AnalyticsCallback(Activity a)
	{
		this.activity = a;
	}

	@Override
	public void a(JSONObject config)
	{
		if (config != null)
		{
			com.jalletia.util.ConfigUtil.setLoaded();
			com.umeng.analytics.f.d(activity);
			XiaomiPrefs.clearXiaomiFlag();
			GdtAd.syncAll();
		}
	}
}
