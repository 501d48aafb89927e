/*
 * Measures and deletes groups of on-device cache files chosen by a CacheType. listCacheFiles turns
 * a type into root files or directories: the audio directory; an ad download folder's icon
 * directory plus apk files gathered by ApkFileCollector; or, for any other type, the app's files
 * and cache directories plus database-directory entries whose names contain "webview".
 * getCacheSize sums and formats their sizes. clearCache walks each root with clearFilesOlderThan,
 * and clearCacheAsync runs the same work on a CacheClearThread that reports through a
 * CacheResultHandler wrapping the callback.
 */
package com.jalletia.util;

import android.annotation.SuppressLint;
import android.content.Context;

import java.io.File;
import java.util.ArrayList;

public class MyCacheManager {
    public enum CacheType { CACHE_AUDIO, CACHE_OTHER, CAHCE_AD }
    
    public interface ClearCallback {
        void onDone();
    }
    
    /**
     * Only CACHE_AUDIO and CAHCE_AD have their own branches, so CACHE_OTHER and any other type
     * fall into the last branch.
     */
    @SuppressLint("SdCardPath")
    private static ArrayList<File> listCacheFiles(Context context, CacheType type) {
        final ArrayList<File> result = new ArrayList<>();
        if (type == CacheType.CACHE_AUDIO) {
            result.add(new File(StoragePaths.getOriginalDir()));
        } else if (type == CacheType.CAHCE_AD) {
            final String parent = FileUtils.getAppCacheRelative(context) + "/GDTDOWNLOAD";
            // Ad entries are listed only when the GDTDOWNLOAD folder exists; the icon path is
            // added unchecked because clearFilesOlderThan returns 0 for paths that do not exist.
            if (FileUtils.fileExists(parent)) {
                result.add(new File(parent + "/icon"));
                FileUtils.forEachFile(parent + "/apk", new ApkFileCollector(result));
            }
        } else {
            result.add(context.getFilesDir());// data目录
            result.add(context.getCacheDir()); // cache目录
            
            final File dbDir = new File(MyDBManager.getDatabaseDirPath());
            if (dbDir.exists()) {
                for (File subFile : dbDir.listFiles()) {
                    if (subFile.getName().contains("webview")) {
                        result.add(subFile);
                    }
                }
            }
        }
        return result;
    }

    public static String getCacheSize(Context context, CacheType type) {
        final ArrayList<File> files = listCacheFiles(context, type);
        final int size = files.size();
        long result = 0L;
        
        for (int i = 0; i < size; ++i) {
            result += FileUtils.getFileSize(files.get(i), false);
        }
        return FileUtils.formatSize(result);
    }
    
    public static void clearCacheAsync(Context context, ClearCallback callback, CacheType type) {
        final CacheResultHandler resultHandler = new CacheResultHandler(callback);
        final Thread thread = new CacheClearThread(context, type, resultHandler);
        thread.start();
    }
    
    public static void clearCache(Context context, CacheType type) {
        final ArrayList<File> files = listCacheFiles(context, type);
        final int size = files.size();
        
        for (int i = 0; i < size; ++i) {
            final File file = files.get(i);
            // The cutoff is the current time, so every file last modified before this call is
            // deleted, while directories are kept.
            clearFilesOlderThan(file, System.currentTimeMillis());
        }
    }
    
    /**
     * Recurses depth first and deletes only non-directory entries whose lastModified is before
     * cur, so directories are emptied but never removed. It returns the number of files deleted;
     * for example, a directory with two old files and a subdirectory holding one old file yields
     * 3. An exception during the walk is logged, and the count gathered so far is returned.
     */
    public static int clearFilesOlderThan(File dir, long cur) {
        int deleted = 0;
        
        if ((dir == null) || !dir.exists()) {
            return deleted;
        }
        
        AppUtil.logWarn("try to clear " + dir.getAbsolutePath());
        try {
            if (dir.isDirectory()) {
                for (File subFile : dir.listFiles()) {
                    deleted += clearFilesOlderThan(subFile, cur);
                }
            }
            if (!dir.isDirectory() && (dir.lastModified() < cur)) {
                if (dir.delete()) {
                    AppUtil.logInfo("begin to clear " + dir.getAbsolutePath());
                    ++deleted;
                }
            }
            return deleted;
        } catch (Exception e) {
            AppUtil.logException(CallerInfo.callerInfo(), e);
            return deleted;
        }
    }
    
    public static void clearAdCache(Context context) {
        // Starts the clear with no completion callback.
        clearCacheAsync(context, null, CacheType.CAHCE_AD);
    }
}
