/*
 * Checks whether external storage is mounted and how much space is free on it.
 */
package com.jalletia.util;

import android.os.Environment;
import android.os.StatFs;

public class StorageUtil {
    public static boolean isExternalStorageMounted() {
        String state = Environment.getExternalStorageState();
        return state.equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * Available space on external storage, in KB.
     */
    public static long getAvailableSize() {
        long size = 0;
        if (isExternalStorageMounted()) {
            StatFs statFs = new StatFs(CachePaths.getInnerSdcardDir());
            long blockSize = statFs.getBlockSize();
            long availableBlocks = statFs.getAvailableBlocks();
            // Example: 4096-byte blocks with 1000 free give 4096*1000/1024 = 4000 KB. The result
            // stays 0 when storage is not mounted.
            size = blockSize * availableBlocks / 1024;
        }
        return size;
    }

    public static boolean hasEnoughSpace(final long minSize) {
        // The comparison is strict and minSize is in KB: exactly minSize KB free counts as not
        // enough.
        boolean hasEnoughSpace = getAvailableSize() > minSize;
        return hasEnoughSpace;
    }
}
