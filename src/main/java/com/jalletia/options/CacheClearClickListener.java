/*
 * Starts an asynchronous clear of the general cache on click. It hands a CacheClearCallback bound
 * to the same item, so the item's size text is updated afterwards.
 */
package com.jalletia.options;

import android.view.View;
import android.view.View.OnClickListener;

import com.jalletia.activity.MyActivity;
import com.jalletia.options.OptionsPages.OptionItemView;
import com.jalletia.util.MyCacheManager;
import com.jalletia.util.MyCacheManager.CacheType;

class CacheClearClickListener implements OnClickListener {
	private final MyActivity activity;
	private final OptionItemView item;
	CacheClearClickListener(MyActivity activity, OptionItemView item) {
		this.activity = activity;
		this.item = item;
	}
	@Override
	public void onClick(View v) {
		// The item object is passed on to the callback, which rebinds that same item's instruction
		// text.
		MyCacheManager.clearCacheAsync(activity, new CacheClearCallback(this, item), CacheType.CACHE_OTHER);
	}
}
