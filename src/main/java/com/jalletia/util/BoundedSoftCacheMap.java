/*
 * Holds soft references to bitmaps in access order and drops the least recently used entry as soon
 * as a put raises the size above 15.
 */
package com.jalletia.util;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.LinkedHashMap;
import java.util.Map;

class BoundedSoftCacheMap extends
		LinkedHashMap<String, SoftReference<Bitmap>> {

	private static final long serialVersionUID = 1L;
	final BitmapCache owner;

	BoundedSoftCacheMap(BitmapCache owner, int capacity, float factor,
			boolean access) {
		super(capacity, factor, access);
		this.owner = owner;
	}

	@Override
	protected boolean removeEldestEntry(
			Map.Entry<String, SoftReference<Bitmap>> eldest) {
		return size() > 15;
	}
}
