/*
 * Checks the download-source list screen built from an AppDownloadBuilder. setUp serves pages for
 * three of the four store URLs. open() builds the list from one preloaded official entry plus the
 * four stores and waits for the first rows, and each test then reads the rows or scrolls to the
 * end. The unserved QH360 address is how the tests make one store's page fail. The tests read the
 * list's pageAdapter, getItem and pageIndex directly, so those members must stay visible to the
 * package.
 */
package com.jalletia.util;

import static com.jalletia.util.UtilTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.AbsListView;

import com.jalletia.stub.StaticWebServer;
import com.jalletia.util.AppDownloadList.AppDownloadBuilder;
import com.jalletia.util.AppDownloadList.AppDownloadData.SourceType;
import com.jalletia.util.AppMainInfoView.AppMainInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppDownloadListActivityTest {
    /**
     * Each store constant is both the address handed to addDownload and the key under which the
     * local server serves that store's page.
     */
    static final String MYAPP = "http://android.myapp.com/myapp/detail.htm?apkName=com.crisisfire.cmge";
    static final String BAIDU = "http://shouji.baidu.com/game/item?docid=8030721";
    /**
     * No page is registered for this address in setUp, so its fetch fails and the list leaves its
     * row out.
     */
    static final String QH360 = "http://zhushou.360.cn/detail/index/soft_id/1967788";
    static final String MI = "http://app.mi.com/detail/72149";

    StaticWebServer web;

    @Before
    public void setUp() throws Exception {
        init();
        web = server();
        // Gives the fields the detail-page parser reads: name, icon, size, the version in the
        // first det-othinfo-data, the publish time and the download link.
        web.put(MYAPP, "<div class='det-name-int'>全民</div><div class='det-icon'><img src='http://android.myapp.com/i.png'></div>"
                + "<div class='det-size'>120M</div><div class='det-othinfo-data'>V1.2</div>"
                + "<div class='det-othinfo-data' data-apkPublishTime='1400000000'></div><a class='det-down-btn' data-apkUrl='http://dl/a.apk'></a>");
        // Only this row's size is checked, as 110M at position 2 of the list.
        web.put(BAIDU, "<div class='app-pic'><img src='http://shouji.baidu.com/i.png'></div><span class='size'>110M</span>"
                + "<span class='version'>版本: 1.1</span><div class='area-download'><a target='_blank' href='http://dl/b.apk'>下载</a></div>");
        web.put(MI, "<div class='app-info'><img src='http://app.mi.com/i.png'></div><div class='details'><ul>"
                + "<li>大小</li><li>90M</li><li>版本号</li><li>0.9</li><li>更新时间</li><li>2015-10-1</li></ul></div>"
                + "<div class='app-info-down'><a href='/download/72149'>下载</a></div>");
    }

    @After
    public void tearDown() {
        web.stop();
    }

    /** The sources as the "more" tab's download tile lists them: the official one, then four stores. */
    AppDownloadList open() throws Exception {
        // This entry is row 0. It is preloaded, so it needs no page fetch.
        AppMainInfo official = new AppMainInfo();
        official.downloadUrl = "http://downurl.yingxiong.com/android/pc_qmqz_p10.html";
        official.sourceName = "官方";
        AppDownloadBuilder builder = new AppDownloadBuilder("全民超神").addPreloaded(SourceType.OTHER, official)
                .addDownload(SourceType.YINGYONGBAO, MYAPP).addDownload(SourceType.BAIDU, BAIDU)
                .addDownload(SourceType.QH360, QH360).addDownload(SourceType.XIAOMI, MI);
        Bundle args = AppDownloadListActivity.createPageArgs("游戏最新版本下载");
        args.putSerializable(AppUtil.getString2(R.string.activity_data), builder);
        AppDownloadListActivity activity = start(AppDownloadListActivity.class, args);
        final AppDownloadList list = find(activity.getWindow().getDecorView(), AppDownloadList.class);
        // Rows arrive only after the store pages are fetched asynchronously, so open() waits for
        // the first one.
        await(() -> list.pageAdapter.getItemCount() > 0);
        return list;
    }

    @Test
    public void listsEachStoresVersionAndSkipsAStoreWhosePageFails() throws Exception {
        AppDownloadList list = open();
        // The 360 page is missing: its row is left out, the others show what their pages say.
        assertEquals(4, list.pageAdapter.getItemCount());
        // Rows follow the builder's order: 0 is the official entry, 1 and 2 are the first two
        // stores, and 3 is the fourth store, because the third one failed.
        AppMainInfo myapp = (AppMainInfo) list.getItem(1);
        assertEquals("应用宝版本", myapp.displayName);
        assertEquals("V1.2", myapp.version);
        assertEquals("http://dl/a.apk", myapp.downloadUrl);
        assertEquals("110M", ((AppMainInfo) list.getItem(2)).size);
        AppMainInfo mi = (AppMainInfo) list.getItem(3);
        assertEquals("版本：0.9", mi.version);
        assertEquals("http://app.mi.com/download/72149", mi.downloadUrl);
    }

    @Test
    public void reachingTheEndAsksForNoFurtherPage() throws Exception {
        AppDownloadList list = open();
        AbsListView listView = find(list, AbsListView.class);
        // Selects the last row, index 3 of 4, so the list view is at its end before the
        // scroll-idle event.
        list.pageAdapter.setSelection(3);
        // Lets the selection settle before the scroll listener is called.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Fires the idle scroll state by hand; this is the event that would ask for the next page.
        shadowOf(listView).getOnScrollListener().onScrollStateChanged(listView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        shadowOf(Looper.getMainLooper()).idle();
        // parseList marked the list complete: no second request, rows are not doubled.
        assertEquals(AppUtil.getString2(R.string.all_cacahed_finish), toastText());
        // pageIndex stays at 0, which shows that no further page was requested.
        assertEquals(0, list.pageIndex);
        assertEquals(4, list.pageAdapter.getItemCount());
    }
}
