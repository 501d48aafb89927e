/*
 * Runs after the ad APK cache has been cleared asynchronously, and refreshes the item's size text.
 */
package com.jalletia.options;

import com.jalletia.options.OptionsPages.OptionItemView;
import com.jalletia.util.MyCacheManager.ClearCallback;

class AdApkClearCallback implements ClearCallback {
	final AdApkClearClickListener parent;
	private final OptionItemView item;

	AdApkClearCallback(AdApkClearClickListener parent, OptionItemView clearAdCacheItem) {
		this.parent = parent;
		this.item = clearAdCacheItem;
	}

	@Override
	public void onDone() {
		// Reads the ad cache size again, so the item shows the size left after clearing.
		DisplaySettings.showAdCacheSize(item);
	}
}
