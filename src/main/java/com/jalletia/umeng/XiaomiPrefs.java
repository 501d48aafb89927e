/*
 * Reads remote config values, either through AppHelper or through the inherited e() with the
 * current activity, and falls back to the given defaults. It also keeps a per-version flag in
 * local prefs.
 */
package com.jalletia.umeng;

import com.jalletia.base.AppHelper;
import com.jalletia.util.AppUtil;
import com.jalletia.util.PrefsUtil;

public class XiaomiPrefs extends com.umeng.analytics.f {
	/**
	 * Putting the version code in the key gives each version its own flag; version 12, for
	 * example, uses "xm12". A new version therefore starts unset, and the default true applies.
	 */
	static final String xiaomiKey = "xm" + AppUtil.getVersionCode();
	public static boolean getBoolean(String key, boolean defaultValue){
		return AppHelper.getUmengFlag(key, defaultValue);
	}
	
	public static float getFloat(String key, float defaultValue) {

		String s = e(AppHelper.getActivity(), key);
				
		// An empty string means there is no value, so the default is returned.
		if (s.length() != 0) {
			return Float.valueOf(s);
		}
		else {
			return defaultValue;
		}
	}

	public static int getInt(String key, int defaultValue) {

		String s = e(AppHelper.getActivity(), key);
				
		if (s.length() != 0) {
			return Integer.valueOf(s);
		}
		else {
			return defaultValue;
		}
	}

	public static String getString(String key, String defaultValue) {
		return AppHelper.getUmengString(key, defaultValue);
	}

	static public boolean refreshXiaomiFlag(){
		boolean xmAllowed; 
		// isXiaomiDevice needs both the xiaomi channel and a local flag that is still true. Once
		// false has been stored, later calls return false without reading remote config.
		if(!isXiaomiDevice()){
			xmAllowed = false;
		}else{ 
			xmAllowed = XiaomiPrefs.getBoolean(xiaomiKey, true);
			PrefsUtil.putBoolean(xiaomiKey, xmAllowed);
		}
		return xmAllowed;
	}
	
	static public boolean isXiaomiDevice(){
		return UmengUtils.getChannel().equals("xiaomi") && PrefsUtil.getBoolean(xiaomiKey, true);
	}

	static public void clearXiaomiFlag(){
		boolean done = PrefsUtil.getBoolean(xiaomiKey, true);
		// Writes false only when the local flag is still true and the remote value is false.
		if(done && !getBoolean(xiaomiKey, true)) PrefsUtil.putBoolean(xiaomiKey, false);
	}
}
