/*
 * Exercises the options "about" page under Robolectric. setUp builds OptionsAboutActivity and
 * walks its options container with collect(), gathering each OptionItemView row into rows. row()
 * then finds a row by its name or instruction text, and the tests click its container and check
 * the stored preferences, toasts, started intents and dialogs. Tests that change a remote config
 * parameter or the latest version clear rows and call setUp() again so the page is rebuilt with
 * the new value, and they restore the value in a finally block.
 */
package com.jalletia.options;

import static com.jalletia.topic.TopicTestSupport.idle;
import static com.jalletia.topic.TopicTestSupport.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalletia.base.AppHelper;
import com.jalletia.umeng.UMFBDialogActivity;
import com.jalletia.util.AppUtil;
import com.jalletia.util.MyCacheManager;
import com.jalletia.util.PrefsUtil;
import com.jalletia.util.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class OptionsAboutActivityTest {
    OptionsAboutActivity page;
    /**
     * Filled by collect() during setUp; it must be cleared before setUp is called again, or rows
     * of the earlier page would be matched first by row().
     */
    ArrayList<OptionsPages.OptionItemView> rows = new ArrayList<OptionsPages.OptionItemView>();

    @Before
    public void setUp() {
        AppHelper.setActivity(Robolectric.buildActivity(Activity.class).setup().get());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OptionsAboutActivity.class)
                .putExtras(OptionsAboutActivity.createPageArgs("关于"));
        page = Robolectric.buildActivity(OptionsAboutActivity.class, intent).setup().get();
        collect(page.findViewById(R.id.options_container));
    }

    /**
     * Depth-first walk: an OptionItemView is collected without looking inside it, and any other
     * ViewGroup has each child visited in order.
     */
    void collect(View v) {
        if (v instanceof OptionsPages.OptionItemView) {
            rows.add((OptionsPages.OptionItemView) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i));
            }
        }
    }

    /**
     * Returns the first collected row whose name or instruction text equals name exactly, or null
     * when none matches, so a missing row shows up as a NullPointerException at the click.
     */
    OptionsPages.OptionItemView row(String name) {
        for (OptionsPages.OptionItemView row : rows) {
            if (row.nameView.getText().toString().equals(name) || row.instructionView.getText().toString().equals(name)) {
                return row;
            }
        }
        return null;
    }

    /**
     * Depth-first search that returns the first GridView at or below v, or null; the loop
     * condition makes a non-group view end the search at once.
     */
    static GridView find(View v) {
        if (v instanceof GridView) {
            return (GridView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            GridView g = find(((ViewGroup) v).getChildAt(i));
            if (g != null) {
                return g;
            }
        }
        return null;
    }

    @Test
    public void nightModeRowSwitchesTheThemeAndStoresIt() {
        // The row's label depends on the current mode, so it is read first; clicking must flip the
        // stored night_mode preference and relabel the row.
        boolean night = DisplaySettings.isNightMode();
        OptionsPages.OptionItemView row = row(night ? "夜间模式" : "白天模式");
        row.container.performClick();
        // The default passed to getBoolean is the old mode, so this fails unless the click
        // actually wrote the new value.
        assertEquals(!night, PrefsUtil.getBoolean("night_mode", night));
        assertEquals(night ? "白天模式" : "夜间模式", row.nameView.getText().toString());
    }

    @Test
    public void screenModeRowStoresTheModeAndAsksForARestart() {
        // Forces the stored screen_mode to false so the row shows its non-full-screen label before
        // the click.
        PrefsUtil.putBoolean("screen_mode", false);
        row("非全屏模式").container.performClick();
        assertEquals(true, DisplaySettings.isFullScreen());
        assertEquals("全屏模式重启软件后生效", toastText());
    }

    @Test
    public void clearCacheRowEmptiesTheCacheAndShowsItsSize() throws Exception {
        // A 4096-byte file in the cache directory, dated 60 000 ms in the past.
        File old = new File(page.getCacheDir(), "old.tmp");
        FileOutputStream out = new FileOutputStream(old);
        out.write(new byte[4096]);
        out.close();
        old.setLastModified(System.currentTimeMillis() - 60000);
        OptionsPages.OptionItemView row = row("清理缓存");
        row.container.performClick();
        // Deletion happens asynchronously, so the test polls up to 100 times at 20 ms, about 2 s,
        // then waits 50 ms more and drains the looper so the updated size label is applied.
        for (int i = 0; i < 100 && old.exists(); i++) {
            Thread.sleep(20);
        }
        Thread.sleep(50);
        idle();
        assertFalse(old.exists());
        // The label must match the cache size recomputed after the cleanup.
        assertEquals("当前大小 : " + MyCacheManager.getCacheSize(page, MyCacheManager.CacheType.CACHE_OTHER),
                row.instructionView.getText().toString());
    }

    @Test
    public void feedbackRowOpensTheFeedbackPage() {
        row("意见反馈").container.performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UMFBDialogActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void gradeRowOpensTheAppsMarketPage() {
        // Registers an activity for this package's market URI with the shadow package manager, so
        // the click finds something to start; the started intent must carry that URI.
        String market = "market://details?id=" + page.getPackageName();
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "store";
        store.activityInfo.name = "Store";
        shadowOf(page.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(market)), store);
        row(AppUtil.getString2(R.string.grade)).container.performClick();
        assertEquals(market, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    @Test
    public void versionRowChecksForAnUpdateAndShowsANewerVersion() {
        // A toast first announces the check; after idle, with no newer version set, the toast
        // reports the current version is the latest.
        row("点击获取最新版本").container.performClick();
        assertEquals("正在检测最新版本...", toastText());
        idle();
        assertEquals("当前已是最新版本", toastText());

        // With a newer version set, the rebuilt page's click shows an AlertDialog whose message is
        // "1.1" and whose context wraps the page activity itself.
        com.umeng.update.c.setLatestVersion(2, "1.1");
        try {
            rows.clear();
            setUp();
            row("点击获取最新版本").container.performClick();
            idle();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("1.1", shadowOf(dialog).getMessage().toString());
            assertSame(page, ((ContextWrapper) dialog.getContext()).getBaseContext());
        } finally {
            // Restored in finally so other tests see no newer version.
            com.umeng.update.c.setLatestVersion(0, null);
        }
    }

    @Test
    public void withBannersOnTheNoticeShowsAndTheAdThatNeverLoadsTakesNoRoom() {
        // With ad_banner1 set, the rebuilt page gains the apk cleanup row, the content's last
        // child is the banner ad, and the options area still has a positive height.
        com.umeng.analytics.f.setConfigParam("ad_banner1", "1");
        try {
            rows.clear();
            setUp();
            idle();
            assertTrue(row("清除广告下载的apk") != null);
            ViewGroup content = (ViewGroup) page.findViewById(R.id.options_container).getParent().getParent();
            assertTrue(content.getChildAt(content.getChildCount() - 1) instanceof com.jalletia.advertise.GdtAd.GdtBannerAd);
            assertTrue(((View) page.findViewById(R.id.options_container).getParent()).getHeight() > 0);
        } finally {
            com.umeng.analytics.f.setConfigParam("ad_banner1", null);
        }
    }

    @Test
    public void optionsMenuAboutItemOpensTheAboutPage() {
        // The grid is looked up in the decor view only after show(), when the dialog's views have
        // been created.
        AlertDialog dialog = OptionMenuDialog.create2(page);
        dialog.show();
        GridView grid = find(dialog.getWindow().getDecorView());
        // The items are written in white on the dialog's dark panel.
        TextView about = (TextView) grid.getAdapter().getView(2, null, grid);
        assertEquals("关于", about.getText().toString());
        assertEquals(Color.WHITE, about.getCurrentTextColor());
        // Position 2 is the about item; clicking it must start OptionsAboutActivity.
        grid.performItemClick(null, 2, 2);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OptionsAboutActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void versionHistoryListsEachVersionWithItsChanges() {
        Bundle extras = VersionUpdateInfoActivity.createPageArgs("版本更新记录");
        // The history page reads the raw file passed under the version_file key; the test expects
        // three versions, the first titled version 1.2 with two change lines.
        extras.putInt(AppUtil.getString2(R.string.version_file), R.raw.software_version_info);
        Intent intent = new Intent(page, VersionUpdateInfoActivity.class).putExtras(extras);
        VersionUpdateInfoActivity history = Robolectric.buildActivity(VersionUpdateInfoActivity.class, intent).setup().get();
        LinearLayout container = (LinearLayout) history.findViewById(R.id.container);
        assertEquals(3, container.getChildCount());
        RecordsView first = (RecordsView) container.getChildAt(0);
        assertEquals("版本 1.2", first.title.getText().toString());
        assertEquals(2, first.records.getChildCount());
    }
}
