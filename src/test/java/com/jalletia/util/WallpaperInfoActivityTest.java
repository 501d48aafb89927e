/*
 * Checks two paths into the wallpaper screens. The first opens WallpaperInfoActivity on one item,
 * waits until its preview bitmap is set from the served image, and then saves the image into the
 * item's group folder. The second taps a tile on the find screen, opens the wallpaper grid that
 * tile launches, and taps the third wallpaper. That shows a panel whose pager opens on the tapped
 * item. Only that item's full image is served, so the pager page holding a bitmap has to be the
 * one in view.
 */
package com.jalletia.util;

import static com.jalletia.util.UtilTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.jalletia.community.CommunityPanel;
import com.jalletia.qmqz.FindActivity;
import com.jalletia.stub.StaticWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class WallpaperInfoActivityTest {
    // 8x6 PNG under a name the local server sends as a plain stream (a JVM reads image/* as no stream).
    static final String URL = "http://wf.tciplay.com/upload/wall_01.big";
    /**
     * These same image bytes are served for every image request in this class.
     */
    static final byte[] PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAGCAIAAABxZ0isAAAAEUlEQVR4nGMwTpuJFTEMpAQAvYY5Yflxl7kAAAAASUVORK5CYII=");
    StaticWebServer web;

    @Before
    public void setUp() throws Exception {
        init();
        web = server();
    }

    @After
    public void tearDown() {
        web.stop();
    }

    @Test
    public void showsTheWallpaperAndSavesItIntoItsGroupFolder() throws Exception {
        // Serving the image is what lets the preview bitmap load.
        web.put(URL, PNG);
        // A new folder is used per run, so the saved file can only come from this tap.
        File group = tempDir();
        Bundle args = WallpaperInfoActivity.createPageArgs("壁纸");
        args.putSerializable(AppUtil.getString2(R.string.activity_data),
                new WallpaperGridView.WallpaperItem("http://img0.imgtn.bdimg.com/t.jpg", URL, group.getPath()));
        WallpaperInfoActivity activity = start(WallpaperInfoActivity.class, args);
        final WallpaperInfoActivity.WallpaperInfoView view =
                find(activity.getWindow().getDecorView(), WallpaperInfoActivity.WallpaperInfoView.class);
        // The save button is checked only after the preview exists.
        await(() -> view.previewBitmap != null);
        assertEquals(View.VISIBLE, view.saveButton.getVisibility());

        view.saveButton.performClick();
        // The saved name is wall_01, taken from the URL, with a .jpeg extension in place of .big.
        assertTrue(new File(group, "wall_01.jpeg").length() > 0);
        assertTrue(toastText().startsWith("图片已保存到目录"));
    }

    @Test
    public void theWallpaperTileShowsTheGridAndATapPreviewsThatFullImage() throws Exception {
        web.put("http://c.hiphotos.baidu.com/zhidao/pic/item/34fae6cd7b899e51d56009f547a7d933c9950d60.jpg", PNG);
        FindActivity find = Robolectric.buildActivity(FindActivity.class).setup().get();
        MyGridView tiles = find(find.getWindow().getDecorView(), MyGridView.class);
        // Position 3 among the find screen's tiles opens the wallpaper grid.
        tiles.performItemClick(null, 3, 3);
        Intent intent = shadowOf(find).getNextStartedActivity();
        assertEquals(WallpaperGridActivity.class.getName(), intent.getComponent().getClassName());

        WallpaperGridActivity activity = Robolectric.buildActivity(WallpaperGridActivity.class, intent).setup().get();
        WallpaperGridView grid = find(activity.getWindow().getDecorView(), WallpaperGridView.class);
        // The grid lists 12 wallpapers.
        assertEquals(12, grid.getCount());
        // Taps position 2, so the pager checked next has to open on that same index.
        grid.performItemClick(null, 2, 2);
        Dialog panel = ShadowDialog.getLatestDialog();
        assertTrue(panel instanceof CommunityPanel && panel.isShowing());
        final ViewPager pager = find(panel.getWindow().getDecorView(), ViewPager.class);
        assertEquals(2, pager.getCurrentItem());
        // Only the tapped wallpaper's full image is served: the page in view shows it.
        await(() -> {
            for (int i = 0; i < pager.getChildCount(); i++) {
                View page = pager.getChildAt(i);
                if (((ImageView) page).getDrawable() instanceof BitmapDrawable) {
                    // Returns true once the pager is laid out and the page holding the decoded
                    // image sits at the current scroll offset, meaning it is the page shown.
                    return pager.getWidth() > 0 && page.getLeft() == pager.getScrollX();
                }
            }
            // No page has a bitmap yet, so the wait continues.
            return false;
        });
    }
}
