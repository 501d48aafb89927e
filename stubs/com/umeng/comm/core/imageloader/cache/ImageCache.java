// Stand-in for the community SDK (com.umeng.comm): the in-memory cache of loaded images.
package com.umeng.comm.core.imageloader.cache;

import android.graphics.Bitmap;
import android.util.LruCache;

public class ImageCache {
    private static final ImageCache INSTANCE = new ImageCache();
    private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    public static ImageCache getInstance() {
        return INSTANCE;
    }

    public Bitmap get(String url) {
        return cache.get(url);
    }

    public void put(String url, Bitmap bitmap) {
        cache.put(url, bitmap);
    }

    public void clearLruCache() {
        cache.evictAll();
    }
}
