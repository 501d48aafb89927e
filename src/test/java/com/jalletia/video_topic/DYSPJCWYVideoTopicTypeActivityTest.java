/*
 * Follows one site's screens from a category, through a series' episodes, to a player page, all
 * served by StaticWebServer. The three pages chain through their links: the type page lists a
 * series, the series page lists an episode, and the play page holds the embed. At each step the
 * test waits for the loader's grid to fill, clicks item 0, and builds the next screen from the
 * intent that was started, using next.
 */
package com.jalletia.video_topic;

import static com.jalletia.video_topic.VideoTopicTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.jalletia.stub.StaticWebServer;
import com.jalletia.util.MyGridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class DYSPJCWYVideoTopicTypeActivityTest {
	@Test
	public void aCategoryListsItsEpisodesAndAnEpisodeShowsItsPlayer() throws Exception {
		Activity host = host();
		StaticWebServer web = server();
		try {
			// The series link "/show/1.html" is host-relative, so it reaches the page written next
			// only when resolved against the site's host.
			web.put("http://video.1kejian.com/type/1.html", "<ul class=\"movList\"><li class=\"hb\"><img src=\"/p/1.jpg\"><a title=\"S1\" href=\"/show/1.html\">S1</a></li></ul>");
			web.put("http://video.1kejian.com/show/1.html", "<ul class=\"split-list\"><li><a href=\"/play/1-1.html\">Episode one</a></li></ul>");
			web.put("http://video.1kejian.com/play/1-1.html", "<div class=\"mplay-bg\"><embed src=\"http://media.example/1.swf\"></div>");

			VideoTopicListActivity.start(host, DYSPJCWYVideoTopicTypeActivity.class, "Series", "http://video.1kejian.com/type/1.html");
			DYSPJCWYVideoTopicTypeActivity types = next(host);
			// The loader is found inside the screen's view tree instead of through an id.
			final DYSPJCWYVideoTopicTypeActivity.TypeListLoader typeLoader = find(types.getWindow().getDecorView(), DYSPJCWYVideoTopicTypeActivity.TypeListLoader.class);
			// The grid fills only after the page is fetched, so the test waits for one item
			// instead of asserting at once.
			await(() -> find(typeLoader, MyGridView.class).getItemCount() == 1);
			typeLoader.handleItemClick(null, null, 0, 0);

			DYSPJCWYVideoTopicListActivity episodes = next(types);
			final DYSPJCWYVideoTopicListActivity.VideoGridLoader episodeLoader = find(episodes.getWindow().getDecorView(), DYSPJCWYVideoTopicListActivity.VideoGridLoader.class);
			await(() -> find(episodeLoader, MyGridView.class).getItemCount() == 1);
			episodeLoader.handleItemClick(null, null, 0, 0);

			DYSPJCWYVideoTopicContentActivity player = next(episodes);
			final ShadowWebView page = shadowOf(find(player.getWindow().getDecorView(), WebView.class));
			// The player writes its page through loadDataWithBaseURL, and the embed's src from the
			// play page must appear in that data.
			await(() -> page.getLastLoadDataWithBaseURL() != null);
			assertTrue(page.getLastLoadDataWithBaseURL().data, page.getLastLoadDataWithBaseURL().data.contains("http://media.example/1.swf"));
			// The screen title is the episode link's text, not the series title.
			assertEquals("Episode one", player.getPageTitle());
		} finally {
			// Stopping in finally frees the server's port for the next test even when an assertion
			// fails.
			web.stop();
		}
	}
}
