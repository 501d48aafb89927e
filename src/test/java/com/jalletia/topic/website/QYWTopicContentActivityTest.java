/*
 * Robolectric test of an article screen whose page embeds two flash videos. The screen turns each
 * flash embed into an embeddable player address in two passes, one per video service, and the
 * second pass must keep what the first produced. The closing summary paragraph must also be cut.
 * The checks read the HTML the web view last loaded.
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
public class QYWTopicContentActivityTest
{
    /** The Tencent pass must keep the Youku players the first pass put in. */
    @Test
    public void bothKindsOfFlashVideoBecomePlayers() throws Exception
    {
        TestDatabase.importDatabase();
        TopicTestSupport.activity();
        StaticWebServer server = TopicTestSupport.server();
        // The body holds two object/embed blocks whose swf addresses carry the video ids: XNjk0 in
        // the path of the first, b0136 in the vid query parameter of the second.
        server.put("http://so.qieyou.com/qmqz/12/345.html", "<div class='p-text'><span>时间：05-07</span><div class='p-text-con'><p>看视频</p>"
                + "<object><embed src='http://player.youku.com/player.php/sid/XNjk0/v.swf'></object>"
                + "<object><embed src='http://static.video.qq.com/TPout.swf?vid=b0136&auto=0'></object><p>以上就是全部</p></div></div>");
        try
        {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), QYWTopicContentActivity.class)
                    .putExtras(MyPageActivity.createPageArgs("视频"))
                    .putExtra(AppUtil.getString2(R.string.url), "http://so.qieyou.com/qmqz/12/345.html");
            QYWTopicContentActivity activity = Robolectric.buildActivity(QYWTopicContentActivity.class, intent).setup().get();
            idle();

            String html = shadowOf(find(activity.getWindow().getDecorView(), WebView.class)).getLastLoadDataWithBaseURL().data;
            // The first id must become an embed address under the same player host.
            assertTrue(html, html.contains("http://player.youku.com/embed/XNjk0"));
            // The ampersand appears as &amp; because the output is serialized HTML, where
            // ampersands in attribute values are escaped.
            assertTrue(html, html.contains("http://v.qq.com/iframe/player.html?vid=b0136&amp;tiny=0"));
            // The closing paragraph starting with 以上就是 must be removed.
            assertFalse(html, html.contains("以上就是"));
        }
        finally
        {
            server.stop();
            MyDBManager.closeDatabase();
        }
    }
}
