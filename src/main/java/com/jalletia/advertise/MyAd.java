/*
 * Keeps ad settings for each ad type in preferences, under the type name plus a key suffix, and
 * caches the three values in static fields. syncAll copies nonempty AppHelper.getUmengString
 * values into preferences. applyConfig stores a supplied config, and the get*Key methods fill the
 * cache lazily from preferences. Flags come from AppHelper.getUmengFlag, which defaults to false.
 * BaseAdBanner is the base banner view: it starts hidden and then asks its subclass to load an ad.
 */
package com.jalletia.advertise;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;

import com.jalletia.base.AppHelper;

public class MyAd {
	private static final String BONE_KEY = "um_key_bone";

	private static final String A_KEY = "um_key_a";

	private static final String SONE_KEY = "um_key_sone";

	/**
	 * Each cache holds one value for all ad types: once it is filled, a get*Key call returns it
	 * whatever type is passed.
	 */
	private static String aValue = null;

	private static String boneValue = null;

	private static String soneValue = null;

	public static enum AdType {
		TYPE_APPX, TYPE_GDT, TYPE_360
	}

	public static class AdConfig {
		public AdConfig() {

		}

		public String aValue;

		public String boneValue = "";

		public String soneValue = "";

		public AdType adType = null;
	}

	public static void init() {

	}

	public static String getAKey(AdType type) {
		// Reads preferences only while the cache is empty. After that, values that syncAll writes
		// to preferences are not picked up here.
		if (AppHelper.isEmpty(aValue)) {
			aValue = AppHelper.getPreference(type.toString() + A_KEY, "");
		}
		return aValue;
	}

	public static String getBoneKey(AdType type) {
		if (AppHelper.isEmpty(boneValue)) {
			boneValue = AppHelper.getPreference(type.toString() + BONE_KEY, "");
		}
		return boneValue;
	}

	public static String getSoneKey(AdType type) {
		if (AppHelper.isEmpty(soneValue)) {
			soneValue = AppHelper.getPreference(type.toString() + SONE_KEY, "");
		}
		return soneValue;
	}

	/**
	 * First caches whatever was stored before, using the config values only when nothing is
	 * stored, and then writes the config into preferences. The new values therefore reach the
	 * cache only on a later applyConfig. config.adType must be non-null.
	 */
	public static void applyConfig(AdConfig config) {
		String type = config.adType.toString();
		aValue = AppHelper.getPreference(type + A_KEY, config.aValue);
		boneValue = AppHelper.getPreference(type + BONE_KEY, config.boneValue);
		soneValue = AppHelper.getPreference(type + SONE_KEY, config.soneValue);
		AppHelper.putPreference(type + A_KEY, config.aValue);
		AppHelper.putPreference(type + BONE_KEY, config.boneValue);
		AppHelper.putPreference(type + SONE_KEY, config.soneValue);
	}

	public static boolean isEnabled(String adId) {
		return AppHelper.getUmengFlag(adId, false);
	}

	public static void syncAll() {
		syncType(AdType.TYPE_GDT);
		syncType(AdType.TYPE_APPX);
		syncType(AdType.TYPE_360);
	}

	private static void syncType(AdType type) {
		String typeName = type.toString();
		// Each value is copied only when it is nonempty, so a missing value leaves the stored one
		// in place.
		String str = AppHelper.getUmengString(typeName + BONE_KEY, "");
		if (!AppHelper.isEmpty(str)) {
			AppHelper.putPreference(typeName + BONE_KEY, str);
		}
		String aStr = AppHelper.getUmengString(typeName + A_KEY, "");
		if (!AppHelper.isEmpty(aStr)) {
			AppHelper.putPreference(typeName + A_KEY, aStr);
		}
		str = AppHelper.getUmengString(typeName + SONE_KEY, "");
		if (!AppHelper.isEmpty(str)) {
			AppHelper.putPreference(typeName + SONE_KEY, str);
		}

	}

	public static boolean isScreenAdEnabled() {
		return isEnabled("ad_screen1");
	}

	public static abstract class BaseAdBanner extends LinearLayout {

		private void setupBanner(AdType type, String posId) {
			// Banners start hidden. The subclass decides visibility once an ad arrives.
			setVisible(false);
			final String AD_BANNER_BG_COLOR = "#FFFFFFFF";
			setBackgroundColor(Color.parseColor(AD_BANNER_BG_COLOR));
			// The abstract loadAd is called from this constructor, so when it runs the subclass's
			// own fields and constructor body have not been processed yet.
			loadAd(AppHelper.getActivity(), MyAd.getAKey(type), posId);
		}

		public abstract void updateVisibility();

		public BaseAdBanner(Context context, AdType type, String posId) {
			super(context);
			setupBanner(type, posId);
		}

		abstract void loadAd(Activity act, String appKey, String posId);

		public void setVisible(boolean visible) {
			setVisibility(visible ? VISIBLE : GONE);
		}

		public static boolean isBannerEnabled() {
			return MyAd.isEnabled("ad_banner1") && !isShielded();
		}

		public static boolean isShielded() {
			// The test is a plain substring check: any channel code found anywhere inside the
			// shield_ad string counts as shielded.
			String shieldedChannels = AppHelper.getUmengString("shield_ad", "");
			String channelCode = AppHelper.getChannelCode();
			return shieldedChannels.contains(channelCode);
		}

	}
}
