/*
 * Checks MyCacheManager for CACHE_OTHER. getCacheSize counts both a file in a subfolder of the
 * cache folder and a file in the files folder. clearCache then deletes those files but leaves the
 * subfolder in place.
 */
package com.jalletia.util;

import static com.jalletia.util.UtilTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.jalletia.base.AppHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MyCacheManagerTest {

    @Test
    public void reportsTheCacheSizeAndClearsTheFilesButKeepsTheFolders() throws Exception {
        init();
        Context context = AppHelper.getActivity();
        File sub = new File(context.getCacheDir(), "pages");
        sub.mkdirs();
        Files.write(new File(sub, "a.html").toPath(), new byte[1536]);
        Files.write(new File(context.getFilesDir(), "b.dat").toPath(), new byte[512]);
        new File(sub, "a.html").setLastModified(System.currentTimeMillis() - 1000);
        new File(context.getFilesDir(), "b.dat").setLastModified(System.currentTimeMillis() - 1000);
        // The two files hold 1536 + 512 = 2048 bytes, shown as 2.00KB, so both folders have to be
        // counted to reach this value.
        assertEquals("2.00KB", MyCacheManager.getCacheSize(context, MyCacheManager.CacheType.CACHE_OTHER));

        MyCacheManager.clearCache(context, MyCacheManager.CacheType.CACHE_OTHER);
        assertFalse(new File(sub, "a.html").exists());
        assertFalse(new File(context.getFilesDir(), "b.dat").exists());
        // The emptied subfolder is kept as a directory.
        assertTrue(sub.isDirectory());
    }
}
