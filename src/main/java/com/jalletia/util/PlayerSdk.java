package com.jalletia.util;

import com.jalletia.activity.MyApplication;
import com.jalletia.base.AppHelper;

/**
 * The player SDK is set up with the application's player configuration when the application
 * starts.
 */
public class PlayerSdk {
	public static boolean isInitialized() {
		// Set means configured; initialize needs a current activity from AppHelper to reach the
		// application.
		return MyApplication.playerConfig != null;
	}

	/**
	 * Runs the application's set-up again, which builds the player configuration.
	 */
	public static void initialize() {
		((MyApplication) AppHelper.getActivity().getApplication()).onCreate();
	}
}
