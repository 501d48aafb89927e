/*
 * Exercises, under Robolectric, the list and grid loaders behind the guide tabs against HTML pages
 * put on a stub web server. Each test calls reload with a page address and lets the fetch finish
 * with idle. Where a page links a next one, onLoadComplete(false) pulls it in. Rows are read back
 * as TopicItem, through getItem for lists and getItemAt for grids. onLoadComplete(true) plus the
 * toast text tells whether every page was read, and one test follows a row click to the activity
 * it starts.
 */
package com.jalletia.topic.website;

import static com.jalletia.topic.TopicTestSupport.find;
import static com.jalletia.topic.TopicTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;

import com.jalletia.stub.StaticWebServer;
import com.jalletia.topic.TopicListAdapter.TopicItem;
import com.jalletia.topic.TopicTestSupport;
import com.jalletia.util.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The lists and grids of the guide tabs, each reading pages of its site. */
@RunWith(RobolectricTestRunner.class)
public class TopicTabListsTest
{
    /**
     * Set anew before every test and stopped after it.
     */
    StaticWebServer server;
    Activity activity;

    @Before
    public void setUp() throws Exception
    {
        server = TopicTestSupport.server();
        activity = TopicTestSupport.activity();
    }

    @After
    public void tearDown()
    {
        server.stop();
    }

    /**
     * Page one gives two rows, and the relative 'jingyan_2.html' link is joined to the page's
     * folder. Page two adds one row, so the count is 3. Only the first row has a newstime span, so
     * the date check is made there.
     */
    @Test
    public void gamedogListFollowsNextLinksToTheLastPage() throws Exception
    {
        server.put("http://online.gamedog.cn/detail/509279/jingyan.html", "<div class='newslefttingty'><ul>"
                + "<li><a href='http://online.gamedog.cn/1.html'>A1</a><span class='newstime'>05-01</span></li>"
                + "<li><a href='http://online.gamedog.cn/2.html'>A2</a></li></ul></div><a href='jingyan_2.html'>下一页</a>");
        server.put("http://online.gamedog.cn/detail/509279/jingyan_2.html",
                "<div class='newslefttingty'><ul><li><a href='http://online.gamedog.cn/3.html'>A3</a></li></ul></div>");
        YXGTopicListActivity.YXGTopicList list = new YXGTopicListActivity.YXGTopicList(activity);
        list.reload("http://online.gamedog.cn/detail/509279/jingyan.html");
        idle();
        // One scroll step fetches the linked second page.
        list.onLoadComplete(false);
        idle();

        assertEquals(3, find(list, ListView.class).getAdapter().getCount());
        assertEquals("05-01", ((TopicItem) list.getItem(0)).date);
        assertEquals("http://online.gamedog.cn/3.html", ((TopicItem) list.getItem(2)).content);
        // With no next link left, the load-complete signal shows the all-cached toast.
        list.onLoadComplete(true);
        assertEquals(activity.getString(R.string.all_cacahed_finish), TopicTestSupport.toastText());
    }

    /**
     * The root-relative article link is joined to the host, the brief comes from wz_info and the
     * image from the img. The click passes null parent and view, so the row is found from position
     * 0 alone. The started intent names the content activity and carries the article address and
     * row title, under the keys held in the url and page_title string resources.
     */
    @Test
    public void newsListOpensTheArticleOfARow() throws Exception
    {
        server.put("http://news.4399.com/gonglue/qmqz/zixun/", "<div class='main'><ul class='listTxt'><li>"
                + "<div class='top_t'><a href='/gonglue/qmqz/201505/7.html'>News 7</a></div><img src='http://news.4399.com/7.jpg'>"
                + "<div class='wz_info'>brief 7</div><span>2015-05-07</span></li></ul></div>");
        SSJJTopicListActivity.SSJJTopicList list = new SSJJTopicListActivity.SSJJTopicList(activity);
        list.reload("http://news.4399.com/gonglue/qmqz/zixun/");
        idle();

        TopicItem item = (TopicItem) list.getItem(0);
        assertEquals("brief 7", item.brief);
        assertEquals("http://news.4399.com/7.jpg", item.imageUrl);
        list.onItemClick(null, null, 0, 0);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SSJJTopicContentActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://news.4399.com/gonglue/qmqz/201505/7.html", started.getStringExtra(activity.getString(R.string.url)));
        assertEquals("News 7", started.getStringExtra(activity.getString(R.string.page_title)));
    }

    @Test
    public void gunListReadsItsPagesOverHttpClient() throws Exception
    {
        server.put("http://www.mofang.com/qmqz/list_12406_1.html", "<ul class='ty-mainList'><li><h2><a href='http://www.mofang.com/qmqz/1_2.html'>枪械一</a></h2>"
                + "<img src='http://pic2.mofang.com/1.jpg'><p>简介</p><span>作者</span><span>05-01</span></li></ul>"
                + "<a href='http://www.mofang.com/qmqz/list_12406_2.html'>下一页</a>");
        server.put("http://www.mofang.com/qmqz/list_12406_2.html", "<ul class='ty-mainList'><li><h2><a href='http://www.mofang.com/qmqz/3_4.html'>枪械二</a></h2>"
                + "<img src='http://pic2.mofang.com/2.jpg'><p>简介二</p></li></ul>");
        MFTopicListActivity.MFTopicListAdapter list = new MFTopicListActivity.MFTopicListAdapter(activity);
        list.reload("http://www.mofang.com/qmqz/list_12406_1.html");
        idle();
        list.onLoadComplete(false);
        idle();

        assertEquals(2, find(list, ListView.class).getAdapter().getCount());
        assertEquals("作者　05-01", ((TopicItem) list.getItem(0)).date);
        assertEquals("枪械二", ((TopicItem) list.getItem(1)).title);
    }

    /**
     * The first image uses src and the second the lazy lz_src attribute. Both are taken as the
     * image address, so the grid has two cells and cell 1's image is m2.jpg.
     */
    @Test
    public void mapGridTakesLazyImagesFromOnePage() throws Exception
    {
        server.put("http://news.4399.com/gonglue/qmqz/ditu/", "<ul id='daquan_list'>"
                + "<li><img src='http://news.4399.com/m1.jpg'><a href='http://news.4399.com/m1.html'>Map 1</a></li>"
                + "<li><img lz_src='http://news.4399.com/m2.jpg'><a href='http://news.4399.com/m2.html'>Map 2</a></li></ul>");
        SSJJTopicGridActivity.SSJJTopicGridList grid = new SSJJTopicGridActivity.SSJJTopicGridList(activity);
        grid.reload("http://news.4399.com/gonglue/qmqz/ditu/");
        idle();

        assertEquals(2, find(grid, GridView.class).getAdapter().getCount());
        assertEquals("http://news.4399.com/m2.jpg", ((TopicItem) grid.getItemAt(1)).imageUrl);
        assertEquals("Map 2", ((TopicItem) grid.getItemAt(1)).title);
    }

    /**
     * The second page's item has no img and still yields a cell, so two pages give two cells. The
     * relative 'shenghua_2.html' link is joined to the folder, and after page two the all-cached
     * toast appears.
     */
    @Test
    public void gamedogGridFollowsNextLinks() throws Exception
    {
        server.put("http://online.gamedog.cn/detail/509279/shenghua.html", "<ul id='daquan_list'><li><img src='http://online.gamedog.cn/s1.jpg'>"
                + "<a href='http://online.gamedog.cn/s1.html'>S1</a></li></ul><a href='shenghua_2.html'>下一页</a>");
        server.put("http://online.gamedog.cn/detail/509279/shenghua_2.html",
                "<ul id='daquan_list'><li><a href='http://online.gamedog.cn/s2.html'>S2</a></li></ul>");
        YXGTopicGridActivity.YXGTopicGridList grid = new YXGTopicGridActivity.YXGTopicGridList(activity);
        grid.reload("http://online.gamedog.cn/detail/509279/shenghua.html");
        idle();
        grid.onLoadComplete(false);
        idle();

        assertEquals(2, find(grid, GridView.class).getAdapter().getCount());
        assertEquals("http://online.gamedog.cn/s2.html", ((TopicItem) grid.getItemAt(1)).content);
        grid.onLoadComplete(true);
        assertEquals(activity.getString(R.string.all_cacahed_finish), TopicTestSupport.toastText());
    }
}
