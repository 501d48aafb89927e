/*
 * Drives the main screen under Robolectric. Each test starts from a freshly imported database and
 * a MainActivity built with the sandboxed-SDK activity flag forced off. It then clicks the bottom
 * radio bar to swap the tab activity hosted through LocalActivityManager, and checks what that tab
 * shows or starts. Tests that load web lists register page bodies on a StaticWebServer, poll until
 * rows arrive, and stop the server in finally. The flag override is static state, so restoreFlags
 * puts the saved object back after every test.
 */
package com.jalletia.qmqz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.sdksandbox.flags.FakeFeatureFlagsImpl;
import com.android.sdksandbox.flags.FeatureFlags;
import com.android.sdksandbox.flags.Flags;
import com.jalletia.chat.ChatActivity;
import com.jalletia.qmqz.hero.HeroTypeActivity;
import com.jalletia.util.AppDownloadList;
import com.jalletia.util.AppDownloadListActivity;
import com.jalletia.util.MyEditText;
import com.jalletia.util.MyGridView;
import com.jalletia.util.MyListView;
import com.jalletia.stub.StaticWebServer;
import com.jalletia.topic.TopicListAdapter;
import com.jalletia.topic.TopicTestSupport;
import com.jalletia.topic.website.SSJJTopicListActivity;
import com.jalletia.topic.website.YXGTopicListActivity;
import com.jalletia.video_topic.SKVideoTopicListActivity;
import com.jalletia.video_topic.YKVideoTopicListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
    /**
     * The main screen built in start; every test reads its radio bar and its LocalActivityManager
     * from here.
     */
    MainActivity main;
    /**
     * The Flags object in place before the override, kept so restoreFlags can put it back; without
     * that the fake would stay in the static field.
     */
    FeatureFlags platformFlags;

    @Before
    public void start() throws Exception
    {
        // The import runs before the flag override and before MainActivity is built, so
        // MainActivity starts against the freshly imported database.
        TestDatabase.importDatabase();
        // The tab bar hosts its tabs through LocalActivityManager; on SDK 35 that asks the
        // system about sandboxed SDK activities, which Robolectric can't answer: that check is off.
        platformFlags = ReflectionHelpers.getStaticField(Flags.class, "FEATURE_FLAGS");
        // The fake is built over the platform flags, so the one flag set below is the only change.
        FakeFeatureFlagsImpl flags = new FakeFeatureFlagsImpl(platformFlags);
        flags.setFlag(Flags.FLAG_SANDBOX_ACTIVITY_SDK_BASED_CONTEXT, false);
        ReflectionHelpers.setStaticField(Flags.class, "FEATURE_FLAGS", flags);
        // setup() runs the lifecycle through resume, so the first tab is already hosted when a
        // test begins.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the main-looper tasks queued during setup, including those posted with a delay of
        // up to 100 ms.
        TestScreens.idle();
    }

    @After
    public void restoreFlags()
    {
        // Runs even when a test fails, so the fake never outlives its test.
        ReflectionHelpers.setStaticField(Flags.class, "FEATURE_FLAGS", platformFlags);
    }

    @Test
    public void showsTheSixTabsWithTheWeaponTabFirst()
    {
        RadioGroup bar = (RadioGroup) main.findViewById(com.jalletia.util.R.id.main_menu_bar);
        // Bar index is tab order; the tests below use 1 for guides, 2 for videos, 3 for the tool
        // tiles and 5 for chat.
        assertEquals(6, bar.getChildCount());
        assertEquals("武器库", ((RadioButton) bar.getChildAt(0)).getText().toString());
        // No click has happened yet, so the activity hosted here is the default tab.
        assertTrue(main.getLocalActivityManager().getCurrentActivity() instanceof WeaponTypeActivity);

        ((RadioButton) bar.getChildAt(5)).performClick();
        // The click swaps the hosted activity; the cast fails the test if the last tab is not a
        // ChatActivity.
        ChatActivity chat = (ChatActivity) main.getLocalActivityManager().getCurrentActivity();
        assertEquals("水区", chat.getPageTitle());
        // The extra's key is itself a string resource, so it is looked up with main.getString
        // rather than written as a literal.
        assertEquals("全民枪战助手_shuiqu", chat.getIntent().getStringExtra(main.getString(R.string.id)));
    }

    @Test
    public void moreTabTilesOpenTheirTools()
    {
        RadioGroup bar = (RadioGroup) main.findViewById(com.jalletia.util.R.id.main_menu_bar);
        ((RadioButton) bar.getChildAt(3)).performClick();
        FindActivity more = (FindActivity) main.getLocalActivityManager().getCurrentActivity();
        GridView tiles = TestScreens.find(more.getWindow().getDecorView(), GridView.class);

        // A null view with position 0 goes straight to the grid's item-click listener; by
        // position, tile 0 opens the hero lookup and tile 4 the download list.
        tiles.performItemClick(null, 0, 0);
        // Robolectric records started intents on the application instead of launching them;
        // getNextStartedActivity takes the oldest, so each tile's intent is read right after its
        // click.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HeroTypeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("角色查询", next.getStringExtra(main.getString(R.string.page_title)));

        tiles.performItemClick(null, 4, 0);
        next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AppDownloadListActivity.class.getName(), next.getComponent().getClassName());
        // The download tile hands over its list as a Serializable AppDownloadBuilder under the
        // activity_data key.
        assertTrue(next.getSerializableExtra(main.getString(R.string.activity_data)) instanceof AppDownloadList.AppDownloadBuilder);
    }

    @Test
    public void guideTabListsEachSitesArticlesUnderItsTab() throws Exception
    {
        // The server is stopped in finally, so a failing assertion does not leave it running.
        StaticWebServer web = TopicTestSupport.server();
        try
        {
            // Each page is registered under the URL its list requests and holds only the markup
            // that list reads: one linked title here, one full item for the second tab.
            web.put("http://online.gamedog.cn/detail/509279/jingyan.html", "<div class='newslefttingty'><ul>"
                    + "<li><a href='http://online.gamedog.cn/1.html'>综合一</a></li></ul></div>");
            web.put("http://news.4399.com/gonglue/qmqz/zixun/", "<div class='main'><ul class='listTxt'><li>"
                    + "<div class='top_t'><a href='/gonglue/qmqz/7.html'>资讯一</a></div><img src='http://news.4399.com/7.jpg'>"
                    + "<div class='wz_info'>brief</div><span>2015-05-07</span></li></ul></div>");
            RadioGroup bar = (RadioGroup) main.findViewById(com.jalletia.util.R.id.main_menu_bar);
            ((RadioButton) bar.getChildAt(1)).performClick();
            // The idle lets the guide tab finish starting before its window is searched.
            TestScreens.idle();
            TopicTypeActivity guides = (TopicTypeActivity) main.getLocalActivityManager().getCurrentActivity();
            assertSearchFieldBetweenTabsAndPages(guides);
            YXGTopicListActivity.YXGTopicList all = TestScreens.find(guides.getWindow().getDecorView(), YXGTopicListActivity.YXGTopicList.class);
            // The list fills off the main thread, so the test polls rather than reading the
            // adapter at once.
            await(all);
            // The first row's title is the anchor text of the single item served for this page.
            assertEquals("综合一", ((TopicListAdapter.TopicItem) all.getItem(0)).title);

            ((ViewGroup) guides.findViewById(com.jalletia.util.R.id.tab_navigation_bar)).getChildAt(1).performClick();
            // After the second navigation tab is clicked, the SSJJ list is found in the same
            // window and awaited the same way.
            SSJJTopicListActivity.SSJJTopicList news = TestScreens.find(guides.getWindow().getDecorView(), SSJJTopicListActivity.SSJJTopicList.class);
            await(news);
            assertEquals("资讯一", ((TopicListAdapter.TopicItem) news.getItem(0)).title);
        }
        finally
        {
            web.stop();
        }
    }

    /** The tab screen's search field is laid out with a height, below the tab bar and above the pages. */
    static void assertSearchFieldBetweenTabsAndPages(Activity screen)
    {
        MyEditText field = TestScreens.find(screen.getWindow().getDecorView(), MyEditText.class);
        assertNotNull(field);
        View tabs = screen.findViewById(com.jalletia.util.R.id.tab_bar_container);
        // Each array receives x at index 0 and y at index 1 in window coordinates; only y is
        // compared.
        int[] bar = new int[2], input = new int[2], pages = new int[2];
        tabs.getLocationInWindow(bar);
        field.getLocationInWindow(input);
        screen.findViewById(com.jalletia.util.R.id.tab_view_pager).getLocationInWindow(pages);
        // A zero height would let the order check pass with the field collapsed, so height is
        // checked on its own and reported in the message.
        assertTrue("search field height " + field.getHeight(), field.getHeight() > 0);
        // Example: a bar at y=0 with height 48 and a 40-high field at y=48 need the pager to start
        // at y 88 or lower down.
        assertTrue(bar[1] + tabs.getHeight() <= input[1] && input[1] + field.getHeight() <= pages[1]);
    }

    /** Waits for the list's first page from the local web server. */
    static void await(View list) throws Exception
    {
        MyListView rows = TestScreens.find(list, MyListView.class);
        // Polls up to 100 times at 50 ms, about five seconds, idling the looper each round so
        // posted results reach the list; on timeout it returns quietly and the caller's assertion
        // reports the empty list.
        for (int i = 0; i < 100 && rows.getItemCount() == 0; i++)
        {
            Thread.sleep(50);
            TestScreens.idle();
        }
    }

    @Test
    public void videoTabListsTheLatestVideosAndOpensACommentatorPlaylist() throws Exception
    {
        StaticWebServer web = TopicTestSupport.server();
        try
        {
            // buildSearchUrl gives the URL the loader fetches, so the registered page is the one
            // it requests.
            web.put(SKVideoTopicListActivity.SearchResultLoader.buildSearchUrl("全民枪战"), "<div class=\"sk-vlist\"><div class=\"v\">"
                    + "<div class=\"v-meta-title\"><a href=\"http://v.youku.com/v_show/id_XA.html\">新视频</a></div></div></div>");
            RadioGroup bar = (RadioGroup) main.findViewById(com.jalletia.util.R.id.main_menu_bar);
            ((RadioButton) bar.getChildAt(2)).performClick();
            TestScreens.idle();
            VideoTypeActivity videos = (VideoTypeActivity) main.getLocalActivityManager().getCurrentActivity();
            assertSearchFieldBetweenTabsAndPages(videos);
            // The grid is searched inside the SearchResultLoader, so another grid elsewhere in the
            // window cannot be found first.
            MyGridView latest = TestScreens.find(TestScreens.find(videos.getWindow().getDecorView(),
                    SKVideoTopicListActivity.SearchResultLoader.class), MyGridView.class);
            // The same polling as await, with the same bound, applied to the grid's item count.
            for (int i = 0; i < 100 && latest.getItemCount() == 0; i++)
            {
                Thread.sleep(50);
                TestScreens.idle();
            }
            // Exactly one item, matching the single video block served.
            assertEquals(1, latest.getItemCount());

            ViewGroup tabs = (ViewGroup) videos.findViewById(com.jalletia.util.R.id.tab_navigation_bar);
            tabs.getChildAt(1).performClick();
            TestScreens.idle();
            VideoTypeGridView playlists = TestScreens.find(videos.getWindow().getDecorView(), VideoTypeGridView.class);
            // No page is registered for the playlists, and they are checked after a single idle,
            // so all 11 entries are there without a network load.
            assertEquals(11, playlists.getItemCount());
            // Calls the grid's listener method directly with null views; position 2 must start
            // YKVideoTopicListActivity.
            playlists.onItemClick(null, null, 2, 2);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(YKVideoTopicListActivity.class.getName(), next.getComponent().getClassName());
        }
        finally
        {
            web.stop();
        }
    }

    @Test
    public void backExitsOnlyWhenPressedTwice()
    {
        // Only ACTION_DOWN is sent; the first press shows a tip and leaves the activity running.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(main.isFinishing());
        // The toast uses a custom view, so its text is read from the tip_msg TextView of the base
        // library's layout.
        TextView tip = (TextView) ShadowToast.getLatestToast().getView().findViewById(com.jalletia.base.R.id.tip_msg);
        assertEquals("再按一次退出软件", tip.getText().toString());

        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Both presses come with no looper time between them, so the second falls inside the
        // window the first one opened.
        assertTrue(main.isFinishing());
    }
}
