/*
 * Robolectric test of an article screen that takes the h1 title, the date list item and the
 * wz_text body from a site page. It checks that the title, date and body survive and that links in
 * the body keep their text but have their href attribute renamed. It also checks that the
 * navigation table and the two trailing paragraphs are removed.
 */
package com.jalletia.topic.website;

import static com.jalletia.topic.TopicTestSupport.find;
import static com.jalletia.topic.TopicTestSupport.idle;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.qmqz.TestDatabase;
import com.jalletia.stub.StaticWebServer;
import com.jalletia.topic.TopicTestSupport;
import com.jalletia.util.AppUtil;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SSJJTopicContentActivityTest
{
    @Test
    public void articleShowsTheCleanedBodyUnderItsTitle() throws Exception
    {
        TestDatabase.importDatabase();
        TopicTestSupport.activity();
        StaticWebServer server = TopicTestSupport.server();
        // The table is singled out only by its inline border-collapse style; the two closing
        // paragraphs are the tail to be cut.
        server.put("http://news.4399.com/gonglue/qmqz/201505/7.html", "<div class='leftbar'><h1>狙击攻略</h1><ul><li class='fut_1'>2015-05-07</li></ul>"
                + "<div class='wz_text'><p>正文 <a href='http://x/y.html'>链接</a></p><table style='BORDER-COLLAPSE: collapse'><tr><td>导航</td></tr></table>"
                + "<p><strong>点击返回</strong></p><p>更多全民枪战攻略</p></div></div>");
        try
        {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), SSJJTopicContentActivity.class)
                    .putExtras(MyPageActivity.createPageArgs("7"))
                    .putExtra(AppUtil.getString2(R.string.url), "http://news.4399.com/gonglue/qmqz/201505/7.html");
            SSJJTopicContentActivity activity = Robolectric.buildActivity(SSJJTopicContentActivity.class, intent).setup().get();
            idle();

            String html = shadowOf(find(activity.getWindow().getDecorView(), WebView.class)).getLastLoadDataWithBaseURL().data;
            assertTrue(html, html.contains("狙击攻略") && html.contains("2015-05-07") && html.contains("正文"));
            // The link attribute comes out as hxrxexf, so the anchor no longer has an href for the
            // web view to follow.
            assertTrue(html, html.contains("hxrxexf=\"http://x/y.html\""));
            assertFalse(html, html.contains("导航") || html.contains("点击返回") || html.contains("更多全民枪战"));
        }
        finally
        {
            server.stop();
            // Closes the database even when an assertion above fails.
            MyDBManager.closeDatabase();
        }
    }
}
