/*
 * Caches decoded bitmaps in two tiers: an LRU memory cache sized in bytes, and a small
 * access-ordered map of soft references that receives whatever the LRU removes. Each time the LRU
 * removes an entry (by eviction, explicit remove or replacement), its callback copies the bitmap
 * into the soft map, and get moves a soft hit back into the LRU. getInstance creates the single
 * instance, and it must run before anything touches the static caches. The static helpers first
 * read the image bounds and then pick an inSampleSize so that the full decode stays within a
 * requested size.
 */
package com.jalletia.util;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.util.LruCache;

import java.lang.ref.SoftReference;
import java.util.LinkedHashMap;

public class BitmapCache {
	private static LruCache<String, Bitmap> memoryCache;
	static LinkedHashMap<String, SoftReference<Bitmap>> softCache;
	
	private static final int maxEntries = 15;
	public static BitmapCache instance;

	private BitmapCache(Context context){
		
		int memClass = ((ActivityManager) context.getSystemService(
				Context.ACTIVITY_SERVICE)).getMemoryClass();
		// The budget is a fifth of the app's memory class, counted in bytes to match sizeOf; a
		// memory class of 64 gives 67108864 / 5 = 13421772 bytes.
		int cacheSize = 1024 * 1024 * memClass / 5;
		memoryCache = new EvictingBitmapCache(this, cacheSize);
		
		// Access order (the last argument), together with the map's eldest-entry rule, keeps the
		// 15 most recently used soft references.
		softCache = new BoundedSoftCacheMap(this, maxEntries,
				0.75F, true);
	}
	
	public static BitmapCache getInstance(Context context){
		if(instance == null){
			instance = new BitmapCache(context);
		}
		return instance;
	}
	
	public void put(String path, Bitmap bitmap){
		if(bitmap != null){
			synchronized (memoryCache) {
				memoryCache.put(path, bitmap);
			}
		}
	}
	
	public void clearSoftCache(){
		softCache.clear();
	}
	
	public static Bitmap decodeFile(String path, int size){
		Bitmap result = null;
		try {
			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(path, opts);
			// Only the height is bounded here (-1 leaves the width unbounded).
			opts.inSampleSize = BitmapCache.computeMaxSampleSize(opts, -1, size);
			opts.inJustDecodeBounds = false;
			result = BitmapFactory.decodeFile(path, opts);
		} catch (Exception e) {}
		return result;
	}
	
	
	public Bitmap loadAndCache(String path, int size){
		Bitmap bitmap = BitmapCache.decodeFile(path, size);
		if(bitmap == null){
			return null;
		}else{
			memoryCache.put(path, bitmap);
			return bitmap;
		}
	}
	
	

	
	public Bitmap get(String key){
		synchronized (memoryCache) {
			Bitmap bitmap = memoryCache.get(key);
			if(bitmap != null){
				// Removing and re-putting the hit makes it the most recent entry; the remove also
				// fires entryRemoved, so the soft map gets a copy of the bitmap as well.
				memoryCache.remove(key);
				memoryCache.put(key, bitmap);
				return bitmap;
			}
		}
		synchronized (softCache) {
			SoftReference<Bitmap> ref = softCache.get(key);
			if (ref != null) {
				Bitmap bitmap = ref.get();
				if(bitmap != null){
					// A soft hit whose bitmap is still alive goes back into the LRU and leaves the
					// soft map; a cleared reference falls through to null.
					memoryCache.put(key, bitmap);
					softCache.remove(key);
					return bitmap;
				}
			}
			return null;
		}
		
	}
	
    public static int calculateInSampleSize(
            BitmapFactory.Options options, int reqWidth, int reqHeight) {
    	// reqWidth is passed as the minimum side and reqHeight as the pixel limit. Results up to 8
    	// round up to a power of two (3 becomes 4), and larger ones round up to a multiple of 8
    	// (10 becomes 16, 17 becomes 24).
    	int sampleSize = computeSampleSize(options, reqWidth, reqHeight);
		
        if (sampleSize <= 8) {
            int roundedSize = 1;
            while (roundedSize < sampleSize) {
                roundedSize <<= 1;
            }
            return roundedSize;
        } else {
            int roundedSize = (sampleSize + 7) / 8 * 8;
            return roundedSize;
        }
    }
    
    public static int computeSampleSize(BitmapFactory.Options options,
            int minSideLength, int maxNumOfPixels) {
        double w = options.outWidth;
        double h = options.outHeight;
        // lowerBound is the smallest factor that brings the pixel count under maxNumOfPixels, and
        // upperBound is the largest that keeps both sides at least minSideLength. For 2000x1000
        // with 250000 pixels and side 200, they are 3 and 5, and 5 is returned.
        int lowerBound = (maxNumOfPixels == -1) ? 1 :
                (int) Math.ceil(Math.sqrt(w * h / maxNumOfPixels));
        int upperBound = (minSideLength == -1) ? 128 :
                (int) Math.min(Math.floor(w / minSideLength),
                Math.floor(h / minSideLength));

        if (upperBound < lowerBound) {
            // return the larger one when there is no overlapping zone.
            return lowerBound;
        }

        if ((maxNumOfPixels == -1) && (minSideLength == -1)) {
            return 1;
        } else if (minSideLength == -1) {
            return lowerBound;
        } else {
            return upperBound;
        }
    }    
    public static int computeMaxSampleSize(BitmapFactory.Options options,
            int maxWidth, int maxHeight) {
        double w = options.outWidth;
        double h = options.outHeight;
        // The side ratio, rounded up. For example, width 1600 and maxWidth 100 give 16; -1 means
        // no limit.
        int widthSampleSize = maxWidth == -1 ? 1 :
                (int) Math.ceil(w / maxWidth);
        int heightSampleSize = maxHeight == -1 ? 1 :
        	(int) Math.ceil(h / maxHeight);
        // Taking the larger ratio makes both sides fit; a 1000-pixel-high image with maxHeight 200
        // gives 5.
        return Math.max(widthSampleSize, heightSampleSize);
    }    

	public static Bitmap decodeFileSampled(String path, int width, int height) {
		// First decode with inJustDecodeBounds=true to check dimensions
	    	BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(path, options);
			// Both sides may be bounded here, and unlike decodeFile, no exception is caught.
			int desiredScale = computeMaxSampleSize(options, width, height);

			options.inSampleSize = desiredScale;
			options.inJustDecodeBounds = false;
			return BitmapFactory.decodeFile(path, options);

	    
	}	
    
}
