/*
 * Stores display settings and builds the settings option group. Night mode and screen mode are
 * persisted through PrefsUtil. Night mode is also cached in a static field loaded when the class
 * initializes, while screen mode is read from preferences on each call. Items in the group get
 * click listeners that call back into the static helpers here to update preferences and relabel
 * themselves. Cache items show their current size, and their listeners refresh it after clearing.
 */
package com.jalletia.options;

import android.app.Activity;

import com.jalletia.activity.MyActivity;
import com.jalletia.advertise.GdtAd;
import com.jalletia.options.OptionsPages.OptionItemView;
import com.jalletia.util.AppUtil;
import com.jalletia.util.MyCacheManager;
import com.jalletia.util.MyCacheManager.CacheType;
import com.jalletia.util.PrefsUtil;
import com.jalletia.util.R;
import com.jalletia.util.ToastUtil;

public class DisplaySettings {
	public static final String AUTO_CLEAR_AD_KEY = "auto_clear_ad";
	static final String SCREEN_MODE_KEY = "screen_mode";
	static final String NIGHT_MODE_KEY = "night_mode";
	
	static void showCacheSize(OptionItemView optionItem, CacheType cacheType) {
		String cacheSize = MyCacheManager.getCacheSize(optionItem.getContext(), cacheType);
		// Passes a null name so that only the instruction line changes and the option title stays.
		optionItem.bind(null, "当前大小 : " + cacheSize);
	}
	
	/**
	 * Loaded once at class initialization; setNightMode keeps this cache and the stored preference
	 * in step.
	 */
	private static boolean nightMode = PrefsUtil.getBoolean(NIGHT_MODE_KEY, false);

	public static boolean isNightMode() {
		return nightMode;
	}
	
	public static void setNightMode(boolean nightMode) {
		DisplaySettings.nightMode = nightMode;
		PrefsUtil.putBoolean(NIGHT_MODE_KEY, DisplaySettings.nightMode);
	}
	
	static String getThemeLabel() {
		return isNightMode() ? "夜间模式" : "白天模式";
	}

	private static String getScreenModeLabel(boolean isFullScreen) {
		return isFullScreen ? "全屏模式" : "非全屏模式";
	}
	public static void setFullScreen(boolean isFullScreen) {
		PrefsUtil.putBoolean(SCREEN_MODE_KEY, isFullScreen);
	}
	
	public static boolean isFullScreen() {
		return PrefsUtil.getBoolean(SCREEN_MODE_KEY, false);
	}
	
	/**
	 * Stores the requested mode, then compares it with the mode the app is running in. A toast is
	 * only shown when they differ, because the change only takes effect after a restart. For
	 * example, choosing full screen while AppUtil.isFullScreen() is false stores true, relabels
	 * the item, and shows the restart notice.
	 */
	static void updateScreenMode(OptionItemView screenItem, boolean toFullScreen) {
		boolean needRestart = false;
		if (toFullScreen) {
			setFullScreen(true);
			if (AppUtil.isFullScreen() == false) {
				needRestart = true;
			}
		} else {
			setFullScreen(false);
			if (AppUtil.isFullScreen()) {
				needRestart = true;
			}
		}
		screenItem.bind(getScreenModeLabel(toFullScreen), null);
		if (needRestart) {
			ToastUtil.show(screenItem.getContext(), getScreenModeLabel(toFullScreen) + "重启软件后生效");
		}
	}
	
	public static OptionsGroup createSettingsGroup(MyActivity activity) {
		OptionsGroup settingsGroup = new OptionsGroup(activity);
		settingsGroup.addTitle(R.string.setup);
		
		OptionItemView screenMode = new OptionItemView(activity, getScreenModeLabel(isFullScreen()), null);
		screenMode.setOnClickListener(new ScreenModeClickListener(screenMode));
		settingsGroup.addItem(screenMode);
		
		OptionItemView nightMode = new OptionItemView(activity, getThemeLabel(), null);
		nightMode.setOnClickListener(new NightModeClickListener(nightMode, activity));
		settingsGroup.addItem(nightMode);
		
		OptionItemView clearCacheItem = new OptionItemView(activity, "清理缓存", null);
		showCacheSize(clearCacheItem, CacheType.CACHE_OTHER);
		clearCacheItem.setOnClickListener(new CacheClearClickListener(activity, clearCacheItem));
		settingsGroup.addItem(clearCacheItem);
		
		// The ad APK cache item is only added while banner ads are enabled.
		if(GdtAd.GdtBannerAd.isBannerEnabled()){
			OptionItemView clearAdCacheItem = new OptionItemView(activity, "清除广告下载的apk", null);
			showAdCacheSize(clearAdCacheItem);
			clearAdCacheItem.setOnClickListener(new AdApkClearClickListener(activity, clearAdCacheItem));
			settingsGroup.addItem(clearAdCacheItem);
		}
		return settingsGroup;
	}
	
	static void showAdCacheSize(OptionItemView clearAdCacheItem) {
		String cacheInfo = MyCacheManager.getCacheSize(clearAdCacheItem.getContext(), CacheType.CAHCE_AD);
		clearAdCacheItem.bind(null, "已缓存的广告apk大小 : "+cacheInfo);
	}
	
	/**
	 * Applies the stored screen mode preference to the given activity.
	 */
	public static void applyScreenMode(Activity activity) {
		AppUtil.setFullScreen(activity, isFullScreen());
	}

}
