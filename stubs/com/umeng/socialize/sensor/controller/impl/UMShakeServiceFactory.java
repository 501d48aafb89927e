// Stand-in for the Umeng social SDK: shake-to-screenshot-share; registering it does nothing.
package com.umeng.socialize.sensor.controller.impl;

import android.app.Activity;
import com.umeng.scrshot.adapter.UMAppAdapter;

public class UMShakeServiceFactory
{
	public static Service a(String descriptor)
	{
		return new Service();
	}

	public static class Service
	{
		public void a(Activity activity, boolean closeSensor, UMAppAdapter adapter)
		{
		}
	}
}
