/*
 * Checks, under Robolectric, how each site's list, grid and search loader turns canned HTML into
 * rows and decides when to fetch another page. Each test puts page bodies on the stub web server
 * under the address the loader will request. It then drives the loader through reload or its
 * search call, lets the work finish with idle, and reads rows back through row. Scrolling is
 * imitated by onLoadComplete(false), which reads the next page. onLoadComplete(true) is how ended
 * learns, from the toast text, that no page is left. The server and activity are set anew before
 * each test, and the server is stopped after it.
 */
package com.jalletia.topic.website;

import static com.jalletia.topic.TopicTestSupport.find;
import static com.jalletia.topic.TopicTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.AbsListView;

import com.jalletia.qmqz.topic.GWTopicListAdapter;
import com.jalletia.qmqz.topic.MFSearchTopicListAdapter;
import com.jalletia.stub.StaticWebServer;
import com.jalletia.topic.GiftListLoader;
import com.jalletia.topic.TopicListAdapter.TopicItem;
import com.jalletia.topic.TopicTestSupport;
import com.jalletia.util.ImageText;
import com.jalletia.util.R;
import com.jalletia.util.TextUtil;
import com.jalletia.util.UrlGriwLoadder;
import com.jalletia.util.UrlListLoadder;
import com.jalletia.util.UrlPageLoadder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The lists and searches of the sites, each with its own parsing and paging, read page by page. */
@RunWith(RobolectricTestRunner.class)
public class SiteListsTest
{
    /**
     * Stub server the loaders read from; set anew before every test and stopped after it.
     */
    StaticWebServer server;
    /**
     * Host activity for the loaders' views and the source of the string resources the asserts
     * compare against.
     */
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

    /** Loads url and then `more` further pages into the list, as scrolling down does; the row count. */
    static int load(UrlPageLoadder list, String url, int more)
    {
        // reload starts from the given address, and idle lets that fetch and parse finish before
        // any further page is asked for, so pages arrive in order.
        list.reload(url);
        idle();
        // Each pass asks for one more page, so more = 1 reads two pages in all and the count
        // covers both.
        for (int i = 0; i < more; i++)
        {
            list.onLoadComplete(false);
            idle();
        }
        // The count comes from the adapter of the first AbsListView found inside the loader, which
        // serves list and grid loaders alike.
        return find(list, AbsListView.class).getAdapter().getCount();
    }

    /**
     * Reads row i from either kind of loader: list loaders expose getItem, grid loaders getItemAt,
     * and any other UrlPageLoadder fails the cast. Rows are cast to TopicItem, so loaders holding
     * another row type are read directly, as the gift test does.
     */
    static TopicItem row(UrlPageLoadder list, int i)
    {
        return (TopicItem) (list instanceof UrlListLoadder ? ((UrlListLoadder) list).getItem(i) : ((UrlGriwLoadder) list).getItemAt(i));
    }

    /** Whether the list says it has read every page. */
    boolean ended(UrlPageLoadder list)
    {
        // The check compares the toast text with the all_cacahed_finish string, so any other
        // toast, or none, gives false.
        list.onLoadComplete(true);
        return activity.getString(R.string.all_cacahed_finish).equals(TopicTestSupport.toastText());
    }

    /**
     * A page without a next link is the last one: one row, and ended holds at once. The
     * root-relative href '/view/1.html' is joined to the page's host, and the brief comes from the
     * item-des paragraph.
     */
    @Test
    public void baiduGuideListIsOnePage() throws Exception
    {
        server.put("http://gonglve.baidu.com/list/1.html", "<ul class='topic-list'><li class='topic-list-item'><a href='/view/1.html'>"
                + "<img src='http://c.hiphotos.baidu.com/1.jpg'><p class='item-title'>攻略一</p><p class='item-des'>简介一</p></a></li></ul>");
        BDTopicListActivity.BDTopicListView list = new BDTopicListActivity.BDTopicListView(activity);
        assertEquals(1, load(list, "http://gonglve.baidu.com/list/1.html", 0));
        assertEquals("http://gonglve.baidu.com/view/1.html", row(list, 0).url);
        assertEquals("简介一", row(list, 0).brief);
        assertTrue(ended(list));
    }

    /**
     * The second li has no anchor and yields no row. The first page therefore gives one row, and
     * the page behind the 下一页 link gives the second: 1 + 1 = 2. The date is the span beside the
     * link, and the second page has no next link, which ends the list.
     */
    @Test
    public void dlListSkipsRowsWithoutLinkAndFollowsNextLinks() throws Exception
    {
        server.put("http://blog.example/dl/list.html", "<ul class='de-review'><li><a href='http://blog.example/dl/1.html'>文一</a><span>05-01</span></li>"
                + "<li>无链接</li></ul><a href='http://blog.example/dl/list_2.html'>下一页</a>");
        server.put("http://blog.example/dl/list_2.html", "<ul class='de-review'><li><a href='http://blog.example/dl/2.html'>文二</a></li></ul>");
        DLTopicListActivity.DLTopicListAdapter list = new DLTopicListActivity.DLTopicListAdapter(activity);
        assertEquals(2, load(list, "http://blog.example/dl/list.html", 1));
        assertEquals("05-01", row(list, 0).date);
        assertEquals("http://blog.example/dl/2.html", row(list, 1).content);
        assertTrue(ended(list));
    }

    /**
     * Relative hrefs are joined to the folder of the page being read: '1.html' on the index page
     * under dysy/list/ becomes dysy/list/1.html. The next page is the link in the pagecode block
     * whose text is the escaped '>' sign, and the date is read from the time element.
     */
    @Test
    public void dysyListJoinsRelativeLinksToItsFolder() throws Exception
    {
        server.put("http://blog.example/dysy/list/index.html", "<ul class='plist'><li><a href='1.html'><img src='http://blog.example/1.jpg'><h5>文一</h5></a>"
                + "<p>简介</p><time>05-01</time></li></ul><div class='pagecode'><a href='index_2.html'>&gt;</a></div>");
        server.put("http://blog.example/dysy/list/index_2.html", "<ul class='plist'><li><a href='2.html'><img src='2.jpg'><h5>文二</h5></a><p>二</p></li></ul>");
        DYSYTopicListActivity.DYSYTopicListView list = new DYSYTopicListActivity.DYSYTopicListView(activity);
        assertEquals(2, load(list, "http://blog.example/dysy/list/index.html", 1));
        assertEquals("http://blog.example/dysy/list/1.html", row(list, 0).url);
        assertEquals("05-01", row(list, 0).date);
        assertTrue(ended(list));
    }

    /**
     * The loader is given the address without a page number and reads '_1/', then '_2/'. Page one
     * carries a 下一页 anchor with no href, and page two lacks it, so the list stops after two rows
     * and ends. The expected date has one more ideographic space between author and date than the
     * info text.
     */
    @Test
    public void kdbsListNumbersItsPagesWhileTheyOfferMore() throws Exception
    {
        // Template for one item; both %d take the page number, so page n links to n.html.
        String item = "<div class='item'><h2><a href='http://blog.example/kdbs/%d.html'>文%d</a></h2><img src='x.jpg'><p>简介</p><p class='info'>作者　05-01</p></div>";
        server.put("http://blog.example/kdbs/list_1/", "<div id='topic_common_main_v2'>" + String.format(item, 1, 1) + "</div><a>下一页</a>");
        server.put("http://blog.example/kdbs/list_2/", "<div id='topic_common_main_v2'>" + String.format(item, 2, 2) + "</div>");
        KDBSTopicListActivity.KDBSTopicListView list = new KDBSTopicListActivity.KDBSTopicListView(activity);
        assertEquals(2, load(list, "http://blog.example/kdbs/list", 1));
        assertEquals("作者　　05-01", row(list, 0).date);
        assertEquals("http://blog.example/kdbs/2.html", row(list, 1).url);
        assertTrue(ended(list));
    }

    /**
     * Search is started with searchFor rather than load, because the loader builds its own first
     * address. The server entry uses buildSearchUrl with the same keyword so the two agree. The
     * 【攻略】 tag in front of the first title is dropped, and the date comes from the i element.
     */
    @Test
    public void appgameSearchDropsTheTagFromTitles() throws Exception
    {
        RWTTopicSearchActivity.RWTTopicSearchList list = new RWTTopicSearchActivity.RWTTopicSearchList(activity);
        server.put(list.buildSearchUrl("狙击"), "<dl class='hd_list'><li><a href='http://zyzz.appgame.com/1.html'>【攻略】狙击一</a><i>05-01</i></li></dl>"
                + "<a href='http://zyzz.appgame.com/page/2/?s=p2'>下一页</a>");
        server.put("http://zyzz.appgame.com/page/2/?s=p2", "<dl class='hd_list'><li><a href='http://zyzz.appgame.com/2.html'>狙击二</a></li></dl>");
        list.searchFor("狙击");
        idle();
        // One scroll step reads the page behind the 下一页 link, giving the second row.
        list.onLoadComplete(false);
        idle();
        assertEquals(2, find(list, AbsListView.class).getAdapter().getCount());
        assertEquals("狙击一", row(list, 0).title);
        assertEquals("05-01", row(list, 0).date);
        assertTrue(ended(list));
    }

    /**
     * The icon address is pulled out of the url(...) in the em element's inline background-image
     * style, and the row's content is the anchor's href. No ended check is made here.
     */
    @Test
    public void appgameGridTakesIconsFromStyles() throws Exception
    {
        server.put("http://zyzz.appgame.com/map/", "<ul class='arc_list'><li><em style='background-image:url(http://zyzz.appgame.com/m1.jpg)'></em>"
                + "<a href='http://zyzz.appgame.com/m1.html'>地图一</a></li></ul>");
        RWTTopicGridActivity.RWTTopicGridAdapter grid = new RWTTopicGridActivity.RWTTopicGridAdapter(activity);
        assertEquals(1, load(grid, "http://zyzz.appgame.com/map/", 0));
        assertEquals("http://zyzz.appgame.com/m1.jpg", row(grid, 0).imageUrl);
        assertEquals("http://zyzz.appgame.com/m1.html", row(grid, 0).content);
    }

    /**
     * Page one is expected at the numbered page/1/ path with the keyword UTF-8 encoded into s=.
     * The grid is loaded from buildSearchUrl's result, so both must lead to that address for the
     * single row to appear.
     */
    @Test
    public void appgameSearchGridReadsTheNumberedSearchPage() throws Exception
    {
        server.put("http://zyzz.appgame.com/page/1/?s=" + TextUtil.encodeUrlUtf8("狙击"),
                "<dl class='hd_list'><li><a href='http://zyzz.appgame.com/1.html'>狙击一</a></li></dl>");
        RWTTopicSearchGridActivity.RWTTopicSearchGridView list = new RWTTopicSearchGridActivity.RWTTopicSearchGridView(activity);
        assertEquals(1, load(list, list.buildSearchUrl("狙击"), 0));
        assertEquals("http://zyzz.appgame.com/1.html", row(list, 0).content);
        assertTrue(ended(list));
    }

    /**
     * The next link '2.html' is joined to the list address, giving ybybs/list/2.html, while each
     * row's content is the absolute href in its h4. The brief comes from the dd paragraph, so row
     * 0 reads 简介1.
     */
    @Test
    public void ybybsListJoinsNextLinksToTheListUrl() throws Exception
    {
        // Template for one page; all four %d take the page number.
        String page = "<div class='main'><div class='la_ls1'><dl><dt><h4><a href='http://blog.example/ybybs/%d.html'>文%d</a></h4>"
                + "<img src='%d.jpg'></dt><dd><p>简介%d</p></dd></dl></div></div>";
        server.put("http://blog.example/ybybs/list/", String.format(page, 1, 1, 1, 1) + "<a href='2.html'>下一页</a>");
        server.put("http://blog.example/ybybs/list/2.html", String.format(page, 2, 2, 2, 2));
        YBYBSTopicListAdapter list = new YBYBSTopicListAdapter(activity);
        assertEquals(2, load(list, "http://blog.example/ybybs/list/", 1));
        assertEquals("简介1", row(list, 0).brief);
        assertEquals("http://blog.example/ybybs/2.html", row(list, 1).content);
        assertTrue(ended(list));
    }

    /**
     * Two hbord blocks are present, but only the one whose header anchor carries class bt7 is
     * read. The other block's row is left out and the count is 1. The square brackets around the
     * date are removed.
     */
    @Test
    public void yxbaoListReadsOnlyTheVideoBlock() throws Exception
    {
        server.put("http://www.yxbao.com/mj/list.html", "<div class='hbord'><div class='hd'><a>其他</a></div><ul class='gllist'><li><div><a href='x.html'>其他</a></div></li></ul></div>"
                + "<div class='hbord'><div class='hd'><a class='bt7'>视频</a></div><ul class='gllist'><li><div><a href='http://www.yxbao.com/mj/1_2.html'>视频一</a></div>"
                + "<span>[05-01]</span></li></ul></div>");
        YXBTopicListActivity.YXBTopicList list = new YXBTopicListActivity.YXBTopicList(activity);
        assertEquals(1, load(list, "http://www.yxbao.com/mj/list.html", 0));
        assertEquals("http://www.yxbao.com/mj/1_2.html", row(list, 0).content);
        assertEquals("05-01", row(list, 0).date);
        assertTrue(ended(list));
    }

    /**
     * setKeyword sets the word that kept results must carry. Of the three first-page results only
     * the first is expected; the news link and the title without the word are not. The '_游戏堡'
     * suffix is cut from the title, and the date comes from the end of the c-showurl text, trimmed
     * in the assert. After searchFor and one idle, both pages' rows are present with no scroll
     * step, and the second row may sit on the m. host.
     */
    @Test
    public void yxbaoSearchKeepsVideoPagesOfTheGameAcrossPages() throws Exception
    {
        YXBTopicSearchActivity.YXBTopicSearchList list = new YXBTopicSearchActivity.YXBTopicSearchList(activity);
        list.setKeyword("枪战");
        server.put(list.buildSearchUrl("狙击"), "<div id='results'><div class='result'><h3><a href='http://www.yxbao.com/mj/1_2.html'>枪战狙击_游戏堡</a></h3>"
                + "<div class='c-abstract'>简介</div><span class='c-showurl'>www.yxbao.com/mj/1_2.html 05-01</span></div>"
                + "<div class='result'><h3><a href='http://www.yxbao.com/news/3.html'>枪战新闻</a></h3></div>"
                + "<div class='result'><h3><a href='http://www.yxbao.com/mj/4.html'>别的游戏</a></h3></div></div><a href='search?q=p2'>下一页</a>");
        // The first page's relative link 'search?q=p2' resolves to this address.
        server.put("http://soso.yxbao.com/cse/search?q=p2", "<div id='results'><div class='result'><h3><a href='http://m.yxbao.com/mj/5.html'>枪战二</a></h3></div></div>");
        list.searchFor("狙击");
        idle();
        assertEquals(2, find(list, AbsListView.class).getAdapter().getCount());
        assertEquals("枪战狙击", row(list, 0).title);
        assertEquals("05-01", row(list, 0).date.trim());
        assertEquals("http://m.yxbao.com/mj/5.html", row(list, 1).content);
        assertTrue(ended(list));
    }

    /**
     * Only the news page whose title holds the keyword from setKeyword is kept; the .zip download
     * and the title without the word drop out, leaving one row. The '_游迅网' suffix is cut from the
     * title, and with no next link the list ends.
     */
    @Test
    public void yxdownSearchKeepsArticlePagesOfTheGame() throws Exception
    {
        YXWTopicSearchActivity.SearchResultLoader list = new YXWTopicSearchActivity.SearchResultLoader(activity);
        list.setKeyword("枪战");
        server.put(list.buildSearchUrl("狙击"), "<div id='results'><div class='result'><h3><a href='http://www.yxdown.com/news/1_2.html'>枪战狙击_游迅网</a></h3>"
                + "<div class='c-abstract'>简介</div></div><div class='result'><h3><a href='http://www.yxdown.com/down/3.zip'>枪战下载</a></h3></div>"
                + "<div class='result'><h3><a href='http://www.yxdown.com/news/4.html'>别的游戏</a></h3></div></div>");
        list.searchFor("狙击");
        idle();
        assertEquals(1, find(list, AbsListView.class).getAdapter().getCount());
        assertEquals("枪战狙击", row(list, 0).title);
        assertEquals("http://www.yxdown.com/news/1_2.html", row(list, 0).url);
        assertTrue(ended(list));
    }

    /**
     * Pages are requested as the search address plus '&p=0', then '&p=1', counting from zero, and
     * the 'totalPage = 2' script value on page one caps them. The spaces around the first href are
     * trimmed, and the '- 切游网' ending is cut so the title reads 狙击攻略. The date is the result-foot
     * text before its space. The result outside the qmqz path is not counted, so two pages give 2
     * rows.
     */
    @Test
    public void qieyouSearchPagesUpToTheTotalInThePage() throws Exception
    {
        QYWTopicSearchActivity.QYWSearchAdapter list = new QYWTopicSearchActivity.QYWSearchAdapter(activity);
        list.setKeyword("qmqz");
        String url = list.buildSearchUrl("狙击");
        server.put(url + "&p=0", "<a class='result' href=' http://so.qieyou.com/qmqz/12/345.html '><div class='result-title'>狙击攻略- 切游网</div>"
                + "<div class='result-abstract'>简介</div><div class='result-foot'>05-01 so.qieyou.com</div></a>"
                + "<a class='result' href='http://so.qieyou.com/other/1.html'><div class='result-title'>别的</div></a><script>var totalPage = 2;</script>");
        server.put(url + "&p=1", "<a class='result' href='http://so.qieyou.com/qmqz/12/346.html'><div class='result-title'>狙击二</div></a>");
        assertEquals(2, load(list, url, 1));
        assertEquals("http://so.qieyou.com/qmqz/12/345.html", row(list, 0).url);
        assertEquals("狙击攻略", row(list, 0).title);
        assertEquals("05-01", row(list, 0).date);
        assertTrue(ended(list));
    }

    /**
     * The next page is the pager entry after the one marked CurrentPage. It is served at the
     * search address plus '&p=2', not at the entry's href 'p2', so the loader forms the address
     * from the page number. Here the date keeps its '日期：' label, and the dl linking outside the
     * qmqz guides adds no row.
     */
    @Test
    public void newsSearchFollowsThePagerPastTheCurrentPage() throws Exception
    {
        SSJJTopicSearchActivity.SSJJSearchAdapter list = new SSJJTopicSearchActivity.SSJJSearchAdapter(activity);
        list.setKeyword("qmqz");
        String url = list.buildSearchUrl("狙击");
        server.put(url, "<div class='sbox'><dl><a href='http://news.4399.com/gonglue/qmqz/1.html'>狙击一</a><p>简介</p><span>日期：05-01</span></dl>"
                + "<dl><a href='http://news.4399.com/other/2.html'>别的</a></dl></div>"
                + "<div class='page'><a>上一页</a><a class='CurrentPage'>1</a><a href='p2'>2</a><a>下一页</a></div>");
        server.put(url + "&p=2", "<div class='sbox'><dl><a href='http://news.4399.com/gonglue/qmqz/3.html'>狙击三</a></dl></div>");
        assertEquals(2, load(list, url, 1));
        assertEquals("日期：05-01", row(list, 0).date);
        assertEquals("http://news.4399.com/gonglue/qmqz/3.html", row(list, 1).url);
        assertTrue(ended(list));
    }

    /**
     * buildSearchUrl is static here, and the adapter also takes the keyword when built. Each row's
     * content is the link inside the s-synopsis block, not the h2, and the second result adds no
     * row. search followed by one idle reads both pages, the second through the relative next link
     * joined to the search host.
     */
    @Test
    public void gamedogSearchKeepsTitlesOfTheType() throws Exception
    {
        server.put(YXGTopicSearchListActivity.YXGTopicSearchAdapter.buildSearchUrl("狙击"), "<div class='s-gmaes'><div class='s-result'><h2>狙击攻略</h2>"
                + "<div class='s-synopsis'>简介<a href='http://online.gamedog.cn/1.html'>详情</a></div><span class='s-date'>05-01</span></div>"
                + "<div class='s-result'><h2>别的</h2></div></div><a href='news/?keyword=p2&platform='>下一页</a>");
        server.put("http://search.gamedog.cn/news/?keyword=p2&platform=", "<div class='s-gmaes'><div class='s-result'><h2>狙击二</h2>"
                + "<div class='s-synopsis'><a href='http://online.gamedog.cn/2.html'>详情</a></div></div></div>");
        YXGTopicSearchListActivity.YXGTopicSearchAdapter list = new YXGTopicSearchListActivity.YXGTopicSearchAdapter(activity, "狙击");
        list.search("狙击");
        idle();
        assertEquals(2, find(list, AbsListView.class).getAdapter().getCount());
        assertEquals("http://online.gamedog.cn/1.html", row(list, 0).content);
        assertEquals("05-01", row(list, 0).date);
        assertTrue(ended(list));
    }

    /**
     * Each title carries its date in an em, which is split off: 新闻1<em>05-01</em> gives title 新闻1
     * and date 05-01. Both pages link 下一页 to index_2.html, so on page two the link points at the
     * page itself and paging stops with 2 rows and an ended list. Root-relative hrefs are joined
     * to the site host.
     */
    @Test
    public void yingxiongListSplitsTheDateOffAndStopsOnTheSamePage() throws Exception
    {
        String page = "<ul class='a_listcon'><li><a href='/info/news/2015/06/%d.html'>新闻%d<em>05-0%d</em></a></li></ul><a href='/info/news/index_2.html'>下一页</a>";
        server.put("http://ca.yingxiong.com/info/news/index.html", String.format(page, 1, 1, 1));
        server.put("http://ca.yingxiong.com/info/news/index_2.html", String.format(page, 2, 2, 2));
        GWTopicListAdapter list = new GWTopicListAdapter(activity);
        assertEquals(2, load(list, "http://ca.yingxiong.com/info/news/index.html", 1));
        assertEquals("新闻1", row(list, 0).title);
        assertEquals("05-01", row(list, 0).date);
        assertEquals("http://ca.yingxiong.com/info/news/2015/06/2.html", row(list, 1).content);
        assertTrue(ended(list));
    }

    /**
     * The loader is given the tag address without a page number and reads '-1.html' for page one.
     * The brief comes from the dd and the date from the span after the dl. No further page is
     * served and the list ends after one row.
     */
    @Test
    public void mofangTagSearchReadsNumberedPages() throws Exception
    {
        server.put("http://www.mofang.com/tag/qmqz-news-1.html", "<div class='mod-guide-bd'><ul><li><dl><dt><a href='http://www.mofang.com/qmqz/1_2.html'>标签一</a></dt>"
                + "<dd>简介</dd></dl><span>05-01</span></li></ul></div>");
        MFSearchTopicListAdapter list = new MFSearchTopicListAdapter(activity);
        assertEquals(1, load(list, "http://www.mofang.com/tag/qmqz-news", 0));
        assertEquals("简介", row(list, 0).brief);
        assertEquals("05-01", row(list, 0).date);
        assertTrue(ended(list));
    }

    /**
     * This loader takes a bare keyword: load passes '枪战', and the loader builds the searchGift
     * address with the keyword UTF-8 encoded plus '&page=1', then '&page=2'. The totalPage value
     * '2' in the first page's script caps the paging. Rows are ImageTextItem, not TopicItem, so
     * they are read with getItemAt instead of row, and the tag is the '/gift/1' href joined to the
     * host.
     */
    @Test
    public void giftSearchPagesUpToTheTotalInThePage() throws Exception
    {
        String url = "http://iwan.baidu.com/Mobilegame/searchGift?searchquery=" + TextUtil.encodeUrlUtf8("枪战");
        server.put(url + "&page=1", "<ul class='receive-list'><li><p class='title'>礼包一</p><a href='/gift/1'>领取</a></li></ul><script>var p={totalPage:'2'};</script>");
        server.put(url + "&page=2", "<ul class='receive-list'><li><p class='title'>礼包二</p><a href='/gift/2'>领取</a></li></ul>");
        GiftListLoader list = new GiftListLoader(activity);
        assertEquals(2, load(list, "枪战", 1));
        ImageText.ImageTextItem item = (ImageText.ImageTextItem) list.getItemAt(0);
        assertEquals("礼包一", item.text);
        assertEquals("http://iwan.baidu.com/gift/1", item.tag);
        assertTrue(ended(list));
    }
}
