/*
 * Paged image grid of video search results. start builds the first search URL from a keyword and
 * launches the activity, and the inherited onCreate reloads SearchResultLoader with it. loadPage
 * parses the div.v entries in div.sk-vlist and keeps the next-page URL in nextUrl. Tapping an item
 * opens YKVideoTopicContentActivity on the item's link.
 */
package com.jalletia.video_topic;

import android.content.Context;

import com.jalletia.topic.TopicListAdapter;
import com.jalletia.topic.TopicListAdapter.TopicItem;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.TextUtil;

import java.util.ArrayList;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class SKVideoTopicListActivity extends VideoTopicListActivity {
	@Override
	public TopicImageGridAdapter initPageFrame() {
		return new SearchResultLoader(this);
	}
	
	public static void start(Context context, String title, String keyword) {
		start(context, SKVideoTopicListActivity.class, title
				, SearchResultLoader.buildSearchUrl(keyword));
	}

	public static class SearchResultLoader extends TopicImageGridAdapter {
		String nextUrl;

		@Override
		public void onItemClicked(int index, TopicItem item) {
			YKVideoTopicContentActivity.startTopicActivity(getContext(), item.title, item.content, YKVideoTopicContentActivity.class);
		}

		@Override
		public void setPageListener(TopicItemView pageListener) {

		}

		public SearchResultLoader(Context context) {
			super(context);
		}

		@Override
		public Object loadPage(String content, int page) {
			// Page 0 seeds nextUrl from content. Later calls fetch the link saved by the previous
			// call, so they rely on being made in order.
			if (page == 0) {
				nextUrl = content;
			}
			Document doc = new HtmlParser(nextUrl, true).getDocument();
			ArrayList<TopicItem> results = new ArrayList<TopicItem>();
			for (Element child : doc.select("div.sk-vlist > div.v")) {
				TopicItem item = new TopicItem();
				results.add(item);
				// The image src and link href are kept as found on the page, with no host added.
				item.imageUrl = TopicListAdapter.findFirstImageSrc(child);
				
				Element link = child.select("div.v-meta-title > a").first();
				item.title = link.text();
				item.content = link.attr("href");
			}
			// 下一页
			Element link = doc.select("a:contains(下一页)").first();
			// 不能没有数据
			if (link != null && link.hasAttr("href") && results.size() != 0) {
				// The href is appended to the fixed host. A page that yields no items ends paging
				// even when a next link exists, so paging stops at the first empty page.
				nextUrl = "http://www.soku.com" + link.attr("href");
			} else {
				setReachedEnd();
			}
			return results;
		}
		
		public void search(String text) {
			// Passes the built URL to reload. loadPage takes it as nextUrl when it is called with
			// page 0.
			reload(buildSearchUrl(text));
		}

		public static String buildSearchUrl(String keyword) {
			// The keyword is URL-encoded as UTF-8 and placed after the q_ path prefix.
			return "http://www.soku.com/search_video/q_" + TextUtil.encodeUrlUtf8(keyword);
		}
	}
}
