package com.jalletia.umeng;

import android.content.Context;

import java.util.HashMap;

/**
 * Analytics events.
 */
public class UmengUtil {
	/**
	 * Reports a custom event with its parameters to the analytics service.
	 */
	public static void onEvent(Context context, String eventId, HashMap<String, String> params) {
		// Forwards id and params as given; nothing is checked here.
		com.umeng.analytics.f.onEvent(context, eventId, params);
	}
}
