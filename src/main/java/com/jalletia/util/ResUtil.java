package com.jalletia.util;

import android.app.Activity;

/**
 * Resource ids that belong to the application itself.
 */
public class ResUtil
{
	public static int getIconId(Activity activity)
	{
		// The icon declared for the whole application, or 0 when none is set.
		return activity.getApplicationInfo().icon;
	}
}
