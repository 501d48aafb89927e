package com.jalletia.video_topic;

import static com.jalletia.video_topic.VideoTopicTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.jalletia.stub.StaticWebServer;
import com.jalletia.topic.TopicListAdapter;
import com.jalletia.util.MyGridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class SKVideoTopicListActivityTest {
	static String item(String title, String id) {
		return "<div class=\"v\"><div class=\"v-thumb\"><img src=\"http://img.example/" + id + ".jpg\"></div>"
				+ "<div class=\"v-meta-title\"><a href=\"http://v.youku.com/v_show/id_" + id + ".html\">" + title + "</a></div></div>";
	}

	@Test
	public void listsTheSearchResultsPageByPageAndPlaysATappedVideo() throws Exception {
		Activity host = host();
		StaticWebServer web = web();
		try {
			web.put(SKVideoTopicListActivity.SearchResultLoader.buildSearchUrl("M4A1"), "<div class=\"sk-vlist\">" + item("A", "XAAA")
					+ item("B", "XBBB") + "</div><a href=\"/search_video/q_M4A1_p2\">下一页</a>");
			web.put("http://www.soku.com/search_video/q_M4A1_p2", "<div class=\"sk-vlist\">" + item("C", "XCCC_1") + "</div>");

			SKVideoTopicListActivity.start(host, "视频", "M4A1");
			SKVideoTopicListActivity list = next(host);
			final SKVideoTopicListActivity.SearchResultLoader loader = find(list.getWindow().getDecorView(), SKVideoTopicListActivity.SearchResultLoader.class);
			final MyGridView grid = find(loader, MyGridView.class);
			await(() -> grid.getItemCount() == 2);
			// The next page link gets the site's host; the last page has none, so paging stops.
			loader.onLoadComplete(false);
			await(() -> grid.getItemCount() == 3);
			loader.onLoadComplete(false);
			assertEquals(3, grid.getItemCount());
			assertEquals("C", ((TopicListAdapter.TopicItem) loader.getItemAt(2)).title);

			loader.handleItemClick(null, null, 2, 2);
			YKVideoTopicContentActivity player = next(list);
			final ShadowWebView page = shadowOf(find(player.getWindow().getDecorView(), WebView.class));
			await(() -> page.getLastLoadDataWithBaseURL() != null);
			assertTrue(page.getLastLoadDataWithBaseURL().data, page.getLastLoadDataWithBaseURL().data.contains("http://player.youku.com/embed/XCCC\""));
		} finally {
			web.stop();
		}
	}
}
