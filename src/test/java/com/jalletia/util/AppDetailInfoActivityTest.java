/*
 * Drives the app-detail screen through a failed load and then a retry. The first request finds no
 * page registered for URL, so the loader shows its no-data view and a parse-error toast. The test
 * then registers a detail page and taps that view to load again. The second load fills the detail
 * view, and the checks read the parsed description and the screenshots back from it.
 */
package com.jalletia.util;

import static com.jalletia.util.UtilTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.jalletia.stub.StaticWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppDetailInfoActivityTest {
    /**
     * Both loads use this address. The retry succeeds only because web.put registers a body for it
     * after the first failure.
     */
    static final String URL = "http://android.myapp.com/myapp/detail.htm?apkName=com.example.game";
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
    public void aFailedLoadOffersARetryThatShowsTheApp() throws Exception {
        AppListFactory.AppInfo app = new AppListFactory.AppInfo();
        app.name = "游戏";
        app.url = URL;
        Bundle args = AppDetailInfoActivity.createPageArgs("应用详情");
        args.putSerializable(AppUtil.getString2(R.string.activity_data), app);
        AppDetailInfoActivity activity = start(AppDetailInfoActivity.class, args);
        final UrlPageLoadder loader = find(activity.getWindow().getDecorView(), UrlPageLoadder.class);
        // Waits for the first load to settle. Nothing is registered for URL yet, so it ends on the
        // no-data view.
        await(() -> loader.noDataView.getVisibility() == View.VISIBLE);
        assertEquals(AppUtil.getString2(R.string.parse_error), toastText());

        web.put(URL, "<div class='det-name-int'>游戏</div><div class='det-icon'></div><div class='det-size'>50M</div>"
                + "<div class='det-othinfo-data'>V2.0</div><div class='det-othinfo-data' data-apkPublishTime='1400000000'></div>"
                + "<a class='det-down-btn' data-apkUrl='http://dl/g.apk'></a><div class='det-app-data-info'>好玩<br />耐玩</div>"
                + "<div class='pic-img-box'><img data-src='http://pic29.nipic.com/1.jpg'></div>"
                + "<div class='pic-img-box'><img data-src='http://pic29.nipic.com/2.jpg'></div>");
        // The no-data view doubles as the retry control. Tapping it loads the same URL again,
        // which is now served by the page registered above.
        loader.noDataView.performClick();
        final AppDetailInfoActivity.AppDetailInfoView info = find(loader, AppDetailInfoActivity.AppDetailInfoView.class);
        // Waits until screenshots appear, the visible sign that the second page has been parsed
        // into the view.
        await(() -> info.screenshotContainer.getChildCount() > 0);
        assertEquals(View.GONE, loader.noDataView.getVisibility());
        // The description keeps its line break (jsoup adds spaces around it when printing).
        assertEquals("好玩\n耐玩", info.infoText.getText().toString().replace(" ", ""));
        // The page has two pic-img-box blocks, so it gives two screenshots.
        assertEquals(2, info.screenshotContainer.getChildCount());
        // Runs any posts still queued on the main looper, so no work from this test is left
        // pending.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
