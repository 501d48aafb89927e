/*
 * Robolectric test of the site search screen. The keyword from the intent is URL-encoded into the
 * search address, and result pages are fetched by appending a page number. The first page's pager
 * block has two links, which gives the page count. The test triggers loading by calling
 * onLoadComplete on the adapter view directly, checks the rows and a row's link and brief, and
 * checks that a further call reports everything loaded with a toast.
 */
package com.jalletia.topic.website;

import static com.jalletia.topic.TopicTestSupport.find;
import static com.jalletia.topic.TopicTestSupport.idle;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.stub.StaticWebServer;
import com.jalletia.topic.TopicListAdapter.TopicItem;
import com.jalletia.topic.TopicTestSupport;
import com.jalletia.util.AppUtil;
import com.jalletia.util.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PPWTopicSearchActivityTest
{
    @Test
    public void searchShowsResultPagesUpToThePagerCount() throws Exception
    {
        TopicTestSupport.activity();
        StaticWebServer server = TopicTestSupport.server();
        // The keyword in UTF-8 percent encoding; the screen must build exactly this string for the
        // server to match it.
        String url = "http://www.pipaw.com/qmqz/search.html?keyword=%E7%8B%99%E5%87%BB";
        // Page 1 has two anchors in the yellow pager block, so two pages in all, and its brief
        // ends in a suffix the parser must drop.
        server.put(url + "&page=1", "<div class='news'><div class='list_content'><h2><a title='t' href='qmqz/1.html'>狙击一</a></h2>"
                + "<div class='list_zi2'>简介查看全文</div><span class='ha2_1'>05-01</span></div></div>"
                + "<div class='yellow'><a href='p1'>1</a><a href='p2'>2</a></div>");
        server.put(url + "&page=2", "<div class='news'><div class='list_content'><h2><a title='t' href='qmqz/2.html'>狙击二</a></h2>"
                + "<div class='list_zi2'>二</div></div></div>");
        try
        {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), PPWTopicSearchActivity.class)
                    .putExtras(MyPageActivity.createPageArgs("搜索"))
                    .putExtra(AppUtil.getString2(R.string.url), "狙击");
            PPWTopicSearchActivity activity = Robolectric.buildActivity(PPWTopicSearchActivity.class, intent).setup().get();
            idle();
            PPWTopicSearchActivity.PPWTopicSearchAdapter results = find(activity.getWindow().getDecorView(),
                    PPWTopicSearchActivity.PPWTopicSearchAdapter.class);
            // Triggers a load by hand; afterwards two rows are listed, one from each page.
            results.onLoadComplete(false);
            idle();

            assertEquals(2, find(results, ListView.class).getAdapter().getCount());
            TopicItem first = (TopicItem) results.getItem(0);
            // The relative href qmqz/1.html is resolved against the site root.
            assertEquals("http://www.pipaw.com/qmqz/1.html", first.content);
            assertEquals("简介", first.brief);
            // With both pages loaded, a further load request only shows the all-cached toast.
            results.onLoadComplete(true);
            assertEquals(activity.getString(R.string.all_cacahed_finish), TopicTestSupport.toastText());
        }
        finally
        {
            server.stop();
        }
    }
}
