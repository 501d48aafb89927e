package com.jalletia.util;

import static com.jalletia.util.UtilTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import com.jalletia.stub.StaticWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class WallpaperInfoActivityTest {
    // 8x6 PNG under a name the local server sends as a plain stream (a JVM reads image/* as no stream).
    static final String URL = "http://wf.tciplay.com/upload/wall_01.big";
    static final byte[] PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAGCAIAAABxZ0isAAAAEUlEQVR4nGMwTpuJFTEMpAQAvYY5Yflxl7kAAAAASUVORK5CYII=");
    StaticWebServer web;

    @Before
    public void setUp() throws Exception {
        init();
        web = web();
    }

    @After
    public void tearDown() {
        web.stop();
    }

    @Test
    public void showsTheWallpaperAndSavesItIntoItsGroupFolder() throws Exception {
        web.put(URL, PNG);
        File group = tempDir();
        Bundle args = WallpaperInfoActivity.createPageArgs("壁纸");
        args.putSerializable(AppUtil.getString2(R.string.activity_data),
                new WallpaperGridView.WallpaperItem("http://img0.imgtn.bdimg.com/t.jpg", URL, group.getPath()));
        WallpaperInfoActivity activity = start(WallpaperInfoActivity.class, args);
        final WallpaperInfoActivity.WallpaperInfoView view =
                find(activity.getWindow().getDecorView(), WallpaperInfoActivity.WallpaperInfoView.class);
        await(() -> view.previewBitmap != null);
        assertEquals(View.VISIBLE, view.saveButton.getVisibility());

        view.saveButton.performClick();
        assertTrue(new File(group, "wall_01.jpeg").length() > 0);
        assertTrue(toastText().startsWith("图片已保存到目录"));
    }
}
