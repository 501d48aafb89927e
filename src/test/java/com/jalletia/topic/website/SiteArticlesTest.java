/*
 * Robolectric tests of several site article screens, each given one hand-written page in its
 * site's layout and checked against the HTML its web view last loaded. Every test follows the same
 * path. setUp imports the database, prepares a plain activity and starts the local web server. The
 * test then registers a page for a URL with put, and show builds the article screen on that URL as
 * a list row would, runs the looper and returns the loaded HTML. tearDown stops the server and
 * closes the database. The assertions check which parts of each page a screen keeps, drops,
 * rewrites or resolves.
 */
package com.jalletia.topic.website;

import static com.jalletia.topic.TopicTestSupport.find;
import static com.jalletia.topic.TopicTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.qmqz.TestDatabase;
import com.jalletia.qmqz.topic.GWTopicContentActivity;
import com.jalletia.qmqz.topic.GWWXTopicContentActivity;
import com.jalletia.stub.StaticWebServer;
import com.jalletia.topic.TopicDao;
import com.jalletia.topic.TopicSaveItem;
import com.jalletia.topic.TopicTestSupport;
import com.jalletia.util.AppUtil;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.R;

import java.nio.charset.Charset;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The article screens of the sites, each with its own parsing of the page, as the shell shows them. */
@RunWith(RobolectricTestRunner.class)
public class SiteArticlesTest
{
    /**
     * Started in setUp and stopped in tearDown, so each test gets its own server.
     */
    StaticWebServer server;
    /**
     * The screen the latest show call built, kept so a test can reach its views after show
     * returns.
     */
    Activity shown;

    @Before
    public void setUp() throws Exception
    {
        TestDatabase.importDatabase();
        TopicTestSupport.activity();
        server = TopicTestSupport.server();
    }

    @After
    public void tearDown()
    {
        server.stop();
        MyDBManager.closeDatabase();
    }

    /** Opens the article screen on url as a list row does; the html the web view shows. */
    String show(Class<? extends Activity> type, String url)
    {
        // The page title is a fixed label; only the screen class and the url extra differ between
        // tests.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtras(MyPageActivity.createPageArgs("标题"))
                .putExtra(AppUtil.getString2(R.string.url), url);
        shown = Robolectric.buildActivity(type, intent).setup().get();
        // Lets the page load and the loadDataWithBaseURL call finish before the web view is read.
        idle();
        return shadowOf(find(shown.getWindow().getDecorView(), WebView.class)).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void gamedogArticleCanBeSaved() throws Exception
    {
        server.put("http://online.gamedog.cn/news/1.html", "<div class='newstextleft'><h1>狙击攻略</h1><span>05-07</span></div>"
                + "<div class='news_neirong'><p>正文</p></div>");
        String html = show(YXGTopicContentActivity.class, "http://online.gamedog.cn/news/1.html");
        assertTrue(html, html.contains("狙击攻略") && html.contains("05-07") && html.contains("正文"));
        // The star in the header keeps the article for the saved tab.
        find(shown.getWindow().getDecorView(), TopicSaveItem.class).performClick();
        // In the freshly imported database, the list for the empty author must hold this article
        // at index 0.
        assertEquals("狙击攻略", TopicDao.listTopicsByAuthor("").get(0).title);
    }

    @Test
    public void pipawArticleDropsPaddingEmptyParagraphsAndTail() throws Exception
    {
        server.put("http://www.pipaw.com/qmqz/1.html", "<div class='main'><h1>狙击攻略</h1><span>时间：05-07</span>"
                + "<div class='result'><p>正文<span style='padding:2px'>动图</span></p><p> </p><div class='new_d_bt'>相关阅读</div></div></div>");
        String html = show(PPWTopicContentActivity.class, "http://www.pipaw.com/qmqz/1.html");
        assertTrue(html, html.contains("狙击攻略") && html.contains("时间：05-07") && html.contains("正文"));
        // <p></p> is what the blank paragraph would leave once trimmed, so its absence shows the
        // paragraph was dropped, not just emptied.
        assertFalse(html, html.contains("动图") || html.contains("<p></p>") || html.contains("相关阅读"));
    }

    @Test
    public void baiduArticleTakesTheThirdInfoAndCutsTheSummary() throws Exception
    {
        // Only the third info-item holds the date; the first two must not be taken.
        server.put("http://gonglve.baidu.com/view/1.html", "<span class='info-item'>a</span><span class='info-item'>b</span>"
                + "<span class='info-item'>05-07</span><div class='doc-content'><p>正文</p><p>以上内容就是全部</p></div>");
        String html = show(BDTopicContentActivity.class, "http://gonglve.baidu.com/view/1.html");
        assertTrue(html, html.contains("05-07") && html.contains("正文"));
        assertFalse(html, html.contains("以上内容就是"));
    }

    @Test
    public void dlArticle() throws Exception
    {
        // The page has no title element; only the time line and the body are checked.
        server.put("http://blog.example/dl/1.html", "<div class='module-head'><div>时间：05-07</div></div>"
                + "<div class='module-cont'><p>正文</p></div>");
        String html = show(DLTopicContentActivity.class, "http://blog.example/dl/1.html");
        assertTrue(html, html.contains("时间：05-07") && html.contains("正文"));
    }

    @Test
    public void dysyArticleDropsTablesDownloadsAndTheMoreLine() throws Exception
    {
        // The ke-zeroborder table, the game_down div and the last paragraph are all expected to be
        // removed.
        server.put("http://blog.example/dysy/1.html", "<span class='clock_c'>05-07</span><div class='cont'><p>正文</p>"
                + "<table class='ke-zeroborder'><tr><td>表格</td></tr></table><div class='game_down'>下载</div><p>更多全民枪战攻略</p></div>");
        String html = show(DYSYTopicContentActivity.class, "http://blog.example/dysy/1.html");
        assertTrue(html, html.contains("05-07") && html.contains("正文"));
        assertFalse(html, html.contains("表格") || html.contains("下载") || html.contains("更多"));
    }

    @Test
    public void kdbsArticleFormatsItsInfoLikeTheList() throws Exception
    {
        server.put("http://blog.example/kdbs/1.html", "<div id='topic_common_main_v2'><h1>狙击攻略</h1><div class='info'>作者　05-07</div>"
                + "<div class='body'><p>正文</p></div></div>");
        String html = show(KDBSTopicContentActivity.class, "http://blog.example/kdbs/1.html");
        // The single full-width space between author and date in the info text must come out as
        // two.
        assertTrue(html, html.contains("狙击攻略") && html.contains("作者　　05-07") && html.contains("正文"));
    }

    @Test
    public void ybybsArticleDropsTheSiteTable() throws Exception
    {
        server.put("http://blog.example/ybybs/1.html", "<div class='la_article'><b>狙击攻略</b><span>时间：05-07</span></div>"
                + "<div class='article_box'><p>正文</p><table><tr><td>18183手游</td></tr></table></div>");
        String html = show(YBYBSTopicContentActivity.class, "http://blog.example/ybybs/1.html");
        assertTrue(html, html.contains("狙击攻略") && html.contains("时间：05-07") && html.contains("正文"));
        // This table has no class, yet it must still be removed.
        assertFalse(html, html.contains("18183"));
    }

    @Test
    public void appgameArticleTurnsYoukuAndTencentBlocksIntoTheirPlayers() throws Exception
    {
        server.put("http://zyzz.appgame.com/1.html", "<header class='entry-header'><h1>狙击攻略</h1><div class='entry-meta'>05-07 标签 枪</div></header>"
                + "<div class='entry-content'><p>正文</p><p class='hiddenContent'>隐藏</p><div class='youku_video' id='XNjk0'></div>"
                + "<div class='appgameqqvideo'>vid=qqv777&amp;x=1</div><p>&gt;&gt;更多</p></div>");
        String html = show(RWTTopicContentActivity.class, "http://zyzz.appgame.com/1.html");
        assertTrue(html, html.contains("player.youku.com/embed/XNjk0") && html.contains("v.qq.com/iframe/player.html?vid=qqv777") && html.contains("05-07"));
        assertFalse(html, html.contains("embed/qqv777"));
        assertFalse(html, html.contains("隐藏") || html.contains("标签") || html.contains("更多"));
    }

    @Test
    public void yxbaoVideoPagesOfBothLayoutsTurnScriptsIntoPlayers() throws Exception
    {
        server.put("http://www.yxbao.com/mj/1_2.html", "<div class='title'><p><i>05-07&nbsp;作者</i></p></div><div class='vbd'><p>看视频</p>"
                + "<div id='video1'>旧播放器</div><script>loadPlayer(2,\"XNjk0\",1)</script><script>loadPlayer(1,\"b0136\",1)</script><p>以上是全部</p></div>");
        String html = show(YXBTopicContentActivity.class, "http://www.yxbao.com/mj/1_2.html");
        assertTrue(html, html.contains("05-07") && html.contains("player.youku.com/embed/XNjk0") && html.contains("vid=b0136"));
        assertFalse(html, html.contains("旧播放器") || html.contains("以上是全部"));

        // The second host uses another layout, with a span for the date and an article div for the
        // body, and the same screen must handle it.
        server.put("http://m.yxbao.com/mj/1_2.html", "<div class='title'><p><span>05-08</span></p></div><div class='article'>"
                + "<script>loadPlayer(2,\"XNzA1\",1)</script><script>loadPlayer(1,\"c0247\",1)</script></div>");
        html = show(YXBTopicContentActivity.class, "http://m.yxbao.com/mj/1_2.html");
        assertTrue(html, html.contains("05-08") && html.contains("player.youku.com/embed/XNzA1") && html.contains("vid=c0247"));
    }

    @Test
    public void yxdownGbkArticleWithFlashVideosAndPager() throws Exception
    {
        server.put("http://www.yxdown.com/news/1_2.html", ("<div id='nArticle_title'><p>05-07 来源：网络</p></div><div class='detailTxt'><p>正文</p>"
                + "<object><param name='movie' value='http://player.youku.com/player.php/sid/XNjk0/v.swf'></object>"
                + "<embed src='http://player.youku.com/player.php/sid/XNzA1/v.swf'></div><div id='pages'><a href='/news/1_3.html'>2</a></div>")
                .getBytes(Charset.forName("GBK")));
        String html = show(YXWTopicContentActivity.class, "http://www.yxdown.com/news/1_2.html");
        assertTrue(html, html.contains("正文") && html.contains("player.youku.com/embed/XNjk0") && html.contains("player.youku.com/embed/XNzA1"));
        // The pager link's root-relative href is resolved against the article's host.
        assertTrue(html, html.contains("href=\"http://www.yxdown.com/news/1_3.html\""));
        // The 来源 part of the info line must not appear.
        assertFalse(html, html.contains("来源"));
    }

    @Test
    public void yingxiongArticleGetsFullImageUrls() throws Exception
    {
        server.put("http://ca.yingxiong.com/info/news/2015/06/1.html", "<div class='a_cont'><h1>狙击攻略</h1><div class='aprop'>05-07</div></div>"
                + "<div class='a_acont'><p>正文</p><img src='/a.jpg'></div>");
        String html = show(GWTopicContentActivity.class, "http://ca.yingxiong.com/info/news/2015/06/1.html");
        // The root-relative image src is made absolute on the article's host.
        assertTrue(html, html.contains("狙击攻略") && html.contains("05-07") && html.contains("http://ca.yingxiong.com/a.jpg"));
    }

    @Test
    public void wechatStyleArticleShowsLazyImagesAndCutsTheFooter() throws Exception
    {
        // The image has only a data-src attribute, which the screen must turn into a src.
        server.put("http://ca.yingxiong.com/info/wx/2015/06/2.html", "<div class='rich_media_content'><p>正文</p>"
                + "<img data-src='http://ca.yingxiong.com/b.jpg'><p>点击底部阅读原文</p></div>");
        String html = show(GWWXTopicContentActivity.class, "http://ca.yingxiong.com/info/wx/2015/06/2.html");
        assertTrue(html, html.contains("正文") && html.contains("src=\"http://ca.yingxiong.com/b.jpg\""));
        // Neither the data-src attribute nor the footer paragraph may remain.
        assertFalse(html, html.contains("data-src") || html.contains("点击底部"));
    }
}
