/*
 * Drives the soku search and playlist screens against pages served by StaticWebServer. Search
 * result pages and playlist pages are read page by page: each onLoadComplete(false) fetches the
 * page that the previous page links to, and paging stops on a page with no such link. The tests
 * also cover playing a tapped result, a search typed in VideoSearchEditText that is prefixed with
 * the game name, a playlist opened through VideoTopicRouter, and an album list that drops some
 * albums and opens the remaining one's playlist. host() sets the current activity, and next()
 * builds each started screen.
 */
package com.jalletia.video_topic;

import static com.jalletia.video_topic.VideoTopicTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.jalletia.stub.StaticWebServer;
import com.jalletia.topic.TopicListAdapter;
import com.jalletia.umeng.MyCommentView;
import com.jalletia.util.MyGridView;
import com.jalletia.util.MyListView;
import com.jalletia.util.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class SKVideoTopicListActivityTest {
	/**
	 * One result block: a thumbnail named after id and a show-page link whose text is the title
	 * and whose URL carries id.
	 */
	static String item(String title, String id) {
		return "<div class=\"v\"><div class=\"v-thumb\"><img src=\"http://img.example/" + id + ".jpg\"></div>"
				+ "<div class=\"v-meta-title\"><a href=\"http://v.youku.com/v_show/id_" + id + ".html\">" + title + "</a></div></div>";
	}

	@Test
	public void listsTheSearchResultsPageByPageAndPlaysATappedVideo() throws Exception {
		Activity host = host();
		StaticWebServer web = server();
		try {
			// The first page has two results and a host-relative "下一页" link to the second page.
			web.put(SKVideoTopicListActivity.SearchResultLoader.buildSearchUrl("M4A1"), "<div class=\"sk-vlist\">" + item("A", "XAAA")
					+ item("B", "XBBB") + "</div><a href=\"/search_video/q_M4A1_p2\">下一页</a>");
			// The second page has one result and no next link, so it is the last page.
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
			// The second onLoadComplete(false) finds no next link, so the count stays at 3.
			assertEquals(3, grid.getItemCount());
			assertEquals("C", ((TopicListAdapter.TopicItem) loader.getItemAt(2)).title);

			// Position 2 is C, whose id "XCCC_1" is tapped.
			loader.handleItemClick(null, null, 2, 2);
			YKVideoTopicContentActivity player = next(list);
			final ShadowWebView page = shadowOf(find(player.getWindow().getDecorView(), WebView.class));
			await(() -> page.getLastLoadDataWithBaseURL() != null);
			// The embedded player uses only the part before the underscore: "XCCC_1" becomes
			// "XCCC".
			assertTrue(page.getLastLoadDataWithBaseURL().data, page.getLastLoadDataWithBaseURL().data.contains("http://player.youku.com/embed/XCCC\""));
			// Comments show once the content is processed; video mode hides the header.
			MyCommentView comments = find(player.getWindow().getDecorView(), MyCommentView.class);
			// The comment view's last child is shown once the content has been handled.
			assertEquals(View.VISIBLE, comments.getChildAt(comments.getChildCount() - 1).getVisibility());
			assertEquals(View.GONE, player.findViewById(R.id.page_head).getVisibility());
		} finally {
			web.stop();
		}
	}

	@Test
	public void theSearchBoxSearchesTheTypedTextAfterTheGameName() throws Exception {
		Activity host = host();
		StaticWebServer web = server();
		try {
			// The bare term returns an empty list, so a result can only come from the prefixed
			// query.
			web.put(SKVideoTopicListActivity.SearchResultLoader.buildSearchUrl("M4A1"), "<div class=\"sk-vlist\"></div>");
			web.put(SKVideoTopicListActivity.SearchResultLoader.buildSearchUrl("GAME M4A1"), "<div class=\"sk-vlist\">" + item("A", "XAAA") + "</div>");
			VideoSearchEditText box = new VideoSearchEditText(host);
			// "GAME" becomes the prefix of every search made from this box.
			box.startSearch("GAME");
			box.getEditText().setText(" M4A1 ");
			// The typed " M4A1 " is trimmed and prefixed, giving "GAME M4A1", which opens
			// SKVideoSearchActivity.
			box.findViewById(R.id.edit_ok).performClick();

			SKVideoSearchActivity search = next(host);
			final SKVideoTopicListActivity.SearchResultLoader loader = find(search.getWindow().getDecorView(), SKVideoTopicListActivity.SearchResultLoader.class);
			await(() -> find(loader, MyGridView.class).getItemCount() > 0);
			assertEquals("A", ((TopicListAdapter.TopicItem) loader.getItemAt(0)).title);
		} finally {
			web.stop();
		}
	}

	@Test
	public void aSokuPlaylistListsItsVideosPageByPage() throws Exception {
		Activity host = host();
		StaticWebServer web = server();
		try {
			// Placeholders in order: thumbnail id, link id, title.
			String album = "<div class=\"album_item\"><img src=\"http://img.example/%s.jpg\"><p class=\"tit\"><a href=\"http://v.youku.com/v_show/id_%s.html\">%s</a></p></div>";
			// The page's query is part of its stored name, and the next link is host-relative with
			// page=2 added.
			web.put("http://www.soku.com/search_playlistdetail?q=bug&fi=1", "<div class=\"sk_result\">" + String.format(album, "XA", "XA", "A")
					+ "</div><a href=\"/search_playlistdetail?q=bug&fi=1&page=2\">下一页</a>");
			web.put("http://www.soku.com/search_playlistdetail?q=bug&fi=1&page=2", "<div class=\"sk_result\">" + String.format(album, "XB", "XB", "B") + "</div>");

			// The router picks SKZhuanJiVideoTopicListActivity for a search_playlistdetail URL.
			VideoTopicRouter.openVideoTopic(host, "BUG", "http://www.soku.com/search_playlistdetail?q=bug&fi=1");
			SKZhuanJiVideoTopicListActivity list = next(host);
			final SKZhuanJiVideoTopicListActivity.AlbumVideoListLoader loader = find(list.getWindow().getDecorView(), SKZhuanJiVideoTopicListActivity.AlbumVideoListLoader.class);
			final MyGridView grid = find(loader, MyGridView.class);
			await(() -> grid.getItemCount() == 1);
			// This fetches page 2, which has B and no next link.
			loader.onLoadComplete(false);
			await(() -> grid.getItemCount() == 2);
			assertEquals("B", ((TopicListAdapter.TopicItem) loader.getItemAt(1)).title);
		} finally {
			web.stop();
		}
	}

	@Test
	public void anAlbumSearchSkipsLockedAndStaleAlbums() throws Exception {
		Activity host = host();
		StaticWebServer web = server();
		try {
			// Placeholders in order: an extra attribute on the title link, its href, its title,
			// and the update text.
			String box = "<div class=\"album_box\"><div class=\"album_tit\"><a %s href=\"%s\">%s</a></div>"
					+ "<div class=\"user_info\"><p>更新：%s</p><p>视频数：8</p></div></div>";
			// jsoup sends the encoded space as %20.
			web.put(SKZhuanJiListActivity.AlbumListLoader.buildPlaylistUrl("GAME M4A1", 1).replace("+", "%20"), "<div class=\"sk_result\">"
					+ String.format(box, "title=\"加密专辑\"", "/p/1", "Locked", "1年前") + String.format(box, "", "/p/2", "Old", "3年前")
					+ String.format(box, "", "/search_playlistdetail?q=new", "New", "1年前") + "</div>");
			// The loader joins the type and the url extras into "GAME M4A1", the query whose page
			// is written above.
			Intent intent = new Intent().putExtra(host.getString(R.string.url), "M4A1").putExtra(host.getString(R.string.type), "GAME");
			SKZhuanJiListActivity albums = Robolectric.buildActivity(SKZhuanJiListActivity.class, intent).setup().get();
			final SKZhuanJiListActivity.AlbumListLoader loader = find(albums.getWindow().getDecorView(), SKZhuanJiListActivity.AlbumListLoader.class);
			final MyListView list = find(loader, MyListView.class);
			await(() -> list.getItemCount() > 0);
			// Of the three albums, only "New" passes: "Locked" carries the title attribute, and
			// "Old" has the older update text.
			assertEquals(1, list.getItemCount());
			loader.onItemClick(null, null, 0, 0);
			Intent open = shadowOf(albums).getNextStartedActivity();
			// Tapping an album opens the playlist screen with the album's link resolved against
			// the soku host.
			assertEquals(SKZhuanJiVideoTopicListActivity.class.getName(), open.getComponent().getClassName());
			assertEquals("http://www.soku.com/search_playlistdetail?q=new", open.getStringExtra(host.getString(R.string.url)));
		} finally {
			web.stop();
		}
	}
}
