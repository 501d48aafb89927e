/*
 * Checks that YKVideoTopicListActivity pages through a youku playlist to its last page. The router
 * opens the list for a playlist_show URL, and each page's address is rewritten before it is
 * fetched. The page to fetch next is found from the link that follows the "current" page number,
 * so a page whose links all come before the current number ends the paging. Each
 * onLoadComplete(false) appends one page to the grid.
 */
package com.jalletia.video_topic;

import static com.jalletia.video_topic.VideoTopicTestSupport.*;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.jalletia.stub.StaticWebServer;
import com.jalletia.topic.TopicListAdapter;
import com.jalletia.util.MyGridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class YKVideoTopicListActivityTest {
	/**
	 * The title is used for the thumbnail name, the video id in the link, and the link text.
	 */
	static String item(String title) {
		return "<ul class=\"v\"><li class=\"v_thumb\"><img src=\"http://img.example/" + title + ".jpg\"></li>"
				+ "<li class=\"v_title\"><a href=\"http://v.youku.com/v_show/id_" + title + ".html\">" + title + "</a></li></ul>";
	}

	@Test
	public void aPlaylistListsEveryPageUpToTheLast() throws Exception {
		Activity host = host();
		StaticWebServer web = server();
		try {
			// Every page is read in its ascending order; the page after the current number is next.
			web.put("http://www.youku.com/playlist_show/id_7_ascending_0.html", "<div class=\"items\">" + item("A") + item("B")
					+ "</div><div class=\"pages\"><span class=\"current\">1</span><a href=\"http://www.youku.com/playlist_show/id_7_page_2.html\">2</a></div>");
			// A host-relative link is read against the page it stands in.
			web.put("http://www.youku.com/playlist_show/id_7_page_2_ascending_0.html", "<div class=\"items\">" + item("C")
					+ "</div><div class=\"pages\"><span class=\"current\">2</span><a href=\"/playlist_show/id_7_page_3.html\">3</a></div>");
			// The only link on page 3 comes before the current span, so no later page is
			// requested.
			web.put("http://www.youku.com/playlist_show/id_7_page_3_ascending_0.html", "<div class=\"items\">" + item("D")
					+ "</div><div class=\"pages\"><a href=\"http://www.youku.com/playlist_show/id_7.html\">1</a><span class=\"current\">3</span></div>");

			// The router picks the youku list screen from the playlist_show URL.
			VideoTopicRouter.openVideoTopic(host, "职业联赛", "http://www.youku.com/playlist_show/id_7.html");
			YKVideoTopicListActivity list = next(host);
			final YKVideoTopicListActivity.YoukuListLoader loader = find(list.getWindow().getDecorView(), YKVideoTopicListActivity.YoukuListLoader.class);
			final MyGridView grid = find(loader, MyGridView.class);
			await(() -> grid.getItemCount() == 2);
			// Page 2 adds C, so the count goes from 2 to 3.
			loader.onLoadComplete(false);
			await(() -> grid.getItemCount() == 3);
			assertEquals("C", ((TopicListAdapter.TopicItem) loader.getItemAt(2)).title);
			loader.onLoadComplete(false);
			await(() -> grid.getItemCount() == 4);
			assertEquals("D", ((TopicListAdapter.TopicItem) loader.getItemAt(3)).title);
		} finally {
			web.stop();
		}
	}
}
