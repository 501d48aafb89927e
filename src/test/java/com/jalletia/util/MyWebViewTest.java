/*
 * Checks three things about MyWebView. MyWebViewActivity.start records an intent whose URL the
 * screen then loads. A text size chosen with cycleTextSize is picked up by the next new MyWebView.
 * The WebViewClient hands links to an interceptor only after one is set, and takes over the load
 * only when that interceptor returns true.
 */
package com.jalletia.util;

import static com.jalletia.util.UtilTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebSettings.TextSize;
import android.webkit.WebViewClient;

import com.jalletia.base.AppHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyWebViewTest {

    @Test
    public void theBrowserScreenOpensTheUrlItWasStartedWith() {
        init();
        MyWebViewActivity.start(AppHelper.getActivity(), "礼包", "http://www.yxdown.com/gift/1.html");
        Intent intent = shadowOf(AppHelper.getActivity()).getNextStartedActivity();
        // The recorded intent is built into the activity by hand, because Robolectric does not
        // start it.
        MyWebViewActivity activity = Robolectric.buildActivity(MyWebViewActivity.class, intent).setup().get();
        MyWebView web = find(activity.getWindow().getDecorView(), MyWebView.class);
        assertEquals("http://www.yxdown.com/gift/1.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aChosenTextSizeIsKeptForTheNextPage() {
        init();
        MyWebView web = new MyWebView(AppHelper.getActivity());
        // A new view in this test's sandbox starts at NORMAL.
        assertEquals(TextSize.NORMAL, web.textSize);
        web.cycleTextSize();
        // cycleTextSize moves NORMAL to LARGER and keeps that choice, so a second view made
        // afterwards starts at LARGER.
        assertEquals(TextSize.LARGER, new MyWebView(AppHelper.getActivity()).textSize);
    }

    @Test
    public void linksGoToTheInterceptorWhenOneIsSet() {
        init();
        MyWebView web = new MyWebView(AppHelper.getActivity());
        WebViewClient client = shadowOf(web).getWebViewClient();
        // With no interceptor set, the client returns false and the web view loads the link
        // itself.
        assertFalse(client.shouldOverrideUrlLoading(web, "http://news.4399.com/a.html"));
        web.setUrlInterceptor(url -> url.endsWith(".html"));
        assertTrue(client.shouldOverrideUrlLoading(web, "http://news.4399.com/a.html"));
        // The interceptor's answer decides the result: a URL not ending in .html gives false.
        assertFalse(client.shouldOverrideUrlLoading(web, "http://news.4399.com/"));
    }
}
