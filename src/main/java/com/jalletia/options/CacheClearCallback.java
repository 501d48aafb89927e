/*
 * Refreshes the general cache size text on a settings item once an asynchronous clear of
 * CACHE_OTHER has finished.
 */
package com.jalletia.options;

import com.jalletia.options.OptionsPages.OptionItemView;
import com.jalletia.util.MyCacheManager.CacheType;
import com.jalletia.util.MyCacheManager.ClearCallback;

class CacheClearCallback implements ClearCallback {
	final CacheClearClickListener parent;
	private final OptionItemView item;
	CacheClearCallback(CacheClearClickListener parent, OptionItemView item) {
		this.parent = parent;
		this.item = item;
	}
	@Override
	public void onDone() {
		// Uses the same cache type that CacheClearClickListener cleared, so the text matches what
		// was removed.
		DisplaySettings.showCacheSize(item, CacheType.CACHE_OTHER);
	}
}
