/*
 * Robolectric test of the shop goods list. A local web server serves a blog page whose text holds
 * an escaped goods list; TaoBaoBabyListActivity loads and filters it in the background, and the
 * test polls the main looper until rows appear. It then checks which entries were kept, which one
 * comes first, and that tapping a row starts an activity on that entry's link.
 */
package com.jalletia.shop;

import static com.jalletia.topic.TopicTestSupport.find;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.jalletia.base.AppHelper;
import com.jalletia.stub.StaticWebServer;
import com.jalletia.util.MyListView;

import java.nio.file.Files;

import org.jsoup.nodes.Entities;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaoBaoBabyListActivityTest {
	/**
	 * Builds one goods entry in the list markup; the id goes into both the protocol-relative item
	 * link and the image URL, so id 1 links to //item.example/1.
	 */
	static String goods(String title, String id) {
		return "<li><a href=\"//item.example/" + id + "\"><img src=\"//img.example/" + id + ".jpg\"><h3>" + title
				+ "</h3><p class=\"d-price\"><em>9.90</em><del>19.90</del></p><span class=\"d-num\">30</span></a></li>";
	}

	@Test
	public void listsTheShopsGoodsWithTheGamesFirstAndOpensATappedOne() throws Exception {
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		// The plain activity is registered with AppHelper before the screen under test is built.
		AppHelper.setActivity(host);
		String game = "全民枪战";
		StaticWebServer web = StaticWebServer.start(Files.createTempDirectory("web").toFile());
		try {
			// The goods list is HTML written as the text of the blog post.
			String list = "<ul class=\"goods-list-items\">" + goods("贴纸", "1") + goods("草稿.", "2") + goods(game + " 皮肤", "3") + "</ul>";
			// Entities.escape turns the list's tags into entities, so the text div holds the
			// markup as text rather than as child elements.
			web.put("http://blog.example/blog/static/100000000000000000000/", "<div class=\"text\">" + Entities.escape(list) + "</div>");

			TaoBaoBabyListActivity activity = Robolectric.buildActivity(TaoBaoBabyListActivity.class).setup().get();
			MyListView goodsList = find(activity.getWindow().getDecorView(), MyListView.class);
			// Polls up to 200 times with 50 ms sleeps, about ten seconds, because the page loads
			// off the main thread and rows only appear after the result is posted.
			for (int i = 0; i < 200 && goodsList.getItemCount() == 0; i++) {
				shadowOf(Looper.getMainLooper()).idle();
				Thread.sleep(50);
			}
			// A title ending in "." is left out.
			assertEquals(2, goodsList.getItemCount());
			// Of the two kept entries, the one with the game name in its title comes first even
			// though it was written last.
			assertEquals(game + " 皮肤", ((TaoBaoBabyListActivity.GoodsItem) goodsList.getItemAt(0)).title);

			// Position 1 is the entry with id 1, whose protocol-relative link must open as an http
			// URI.
			goodsList.onItemClicked(null, null, 1, 1);
			Intent open = shadowOf(activity).getNextStartedActivity();
			assertEquals(Uri.parse("http://item.example/1"), open.getData());
		} finally {
			web.stop();
		}
	}
}
