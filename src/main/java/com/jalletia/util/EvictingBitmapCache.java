/*
 * An LRU cache of bitmaps measured in bytes that hands each removed bitmap to the static soft map
 * in BitmapCache, so that map must exist before the first removal.
 */
package com.jalletia.util;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import java.lang.ref.SoftReference;

class EvictingBitmapCache extends LruCache<String, Bitmap>{
	final BitmapCache owner;
	
	EvictingBitmapCache(BitmapCache owner, int maxSize){
		super(maxSize);
		this.owner = owner;
	}
	
	@Override
	protected void entryRemoved(boolean evicted, String key, Bitmap oldValue,
			Bitmap newValue) {
		moveToSoftCache(evicted, key, oldValue, newValue);
	}

	@Override
	protected int sizeOf(String key, Bitmap value) {
		return bitmapSize(key, value);
	}

	// removed bitmaps stay reachable through the soft reference cache
	protected void moveToSoftCache(boolean evicted, String key,
			Bitmap oldValue, Bitmap newValue) {
		if (oldValue != null) {
			BitmapCache.softCache.put(key, new SoftReference<Bitmap>(oldValue));
		}
	}

	protected int bitmapSize(String key, Bitmap value) {
		// Bytes per row times the row count, so the LruCache max size is a byte count.
		return value == null ? 0 : value.getRowBytes() * value.getHeight();
	}
}
