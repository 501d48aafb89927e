/*
 * Clears the ad APK cache in the background when its settings item is clicked, and passes the same
 * item to the callback so its size text is refreshed when clearing is done.
 */
package com.jalletia.options;

import android.view.View;
import android.view.View.OnClickListener;

import com.jalletia.activity.MyActivity;
import com.jalletia.options.OptionsPages.OptionItemView;
import com.jalletia.util.MyCacheManager;
import com.jalletia.util.MyCacheManager.CacheType;

class AdApkClearClickListener implements OnClickListener {
	private final MyActivity activity;
	private final OptionItemView item;
	AdApkClearClickListener(MyActivity activity, OptionItemView clearAdCacheItem) {
		this.activity = activity;
		this.item = clearAdCacheItem;
	}
	@Override
	public void onClick(View v) {
		// Clearing happens asynchronously, and the displayed size only changes when
		// AdApkClearCallback.onDone runs.
		MyCacheManager.clearCacheAsync(activity, new AdApkClearCallback(this, item), CacheType.CAHCE_AD);
	}
}
