/*
 * Robolectric test of an article screen that loads a site page over HTTP, keeps its title and
 * body, and follows article links inside itself. Two pages are registered on the local server, the
 * first linking to the second. The test opens the first, simulates a link tap through the web view
 * client, then presses back. After each step it checks which page's HTML the web view last loaded,
 * so the screen must remember the earlier article for back to return to.
 */
package com.jalletia.topic.website;

import static com.jalletia.topic.TopicTestSupport.find;
import static com.jalletia.topic.TopicTestSupport.idle;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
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
public class MFTopicContentActivityTest
{
    /**
     * Builds a page in the site's layout: a title block with h1 and a time span, then the body
     * followed by a trailing paragraph the screen is expected to strip.
     */
    static String page(String title, String body)
    {
        return "<div class='publicTitle'><h1>" + title + "</h1><span>时间：05-07</span></div><div class='article-conts'>" + body
                + "<p>加入礼包福利群</p></div>";
    }

    @Test
    public void articleLinksOpenInTheScreenAndBackReturns() throws Exception
    {
        TestDatabase.importDatabase();
        TopicTestSupport.activity();
        // Started before the try, so the stop in finally only runs on a server that exists.
        StaticWebServer server = TopicTestSupport.server();
        server.put("http://www.mofang.com/qmqz/1_2.html", page("第一篇", "<a href='http://www.mofang.com/qmqz/3_4.html'>下一篇</a>"));
        server.put("http://www.mofang.com/qmqz/3_4.html", page("第二篇", "<p>二</p>"));
        try
        {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), MFTopicContentActivity.class)
                    .putExtras(MyPageActivity.createPageArgs("枪械"))
                    .putExtra(AppUtil.getString2(R.string.url), "http://www.mofang.com/qmqz/1_2.html");
            MFTopicContentActivity activity = Robolectric.buildActivity(MFTopicContentActivity.class, intent).setup().get();
            idle();
            WebView web = find(activity.getWindow().getDecorView(), WebView.class);
            String first = shadowOf(web).getLastLoadDataWithBaseURL().data;
            // The link must survive with its href, and the trailing paragraph must be gone.
            assertTrue(first, first.contains("第一篇") && first.contains("href=\"http://www.mofang.com/qmqz/3_4.html\"") && !first.contains("礼包福利群"));

            // Calls the registered WebViewClient as a tap on the link would; the next assertion
            // shows the screen then loads the linked article's HTML itself.
            shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://www.mofang.com/qmqz/3_4.html");
            idle();
            assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("第二篇"));
            // A true result means back was consumed to return to the previous article rather than
            // close the screen.
            assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
            idle();
            assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("第一篇"));
        }
        finally
        {
            server.stop();
            // Closes the database even when an assertion above fails.
            MyDBManager.closeDatabase();
        }
    }
}
