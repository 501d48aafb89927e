/*
 * Paged image grid of the videos inside one album. AlbumVideoListLoader parses each div.album_item
 * under div.sk_result into an item with image, title and link, and tracks the next-page URL in
 * nextUrl. Tapping an item opens YKVideoTopicContentActivity on that link.
 */
package com.jalletia.video_topic;

import android.content.Context;

import com.jalletia.topic.TopicListAdapter;
import com.jalletia.topic.TopicListAdapter.TopicItem;
import com.jalletia.util.HtmlParser;

import java.util.ArrayList;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class SKZhuanJiVideoTopicListActivity extends VideoTopicListActivity {
	@Override
	public TopicImageGridAdapter initPageFrame() {
		return new AlbumVideoListLoader(this);
	}

	public static class AlbumVideoListLoader extends TopicImageGridAdapter {
		String nextUrl;

		@Override
		public void onItemClicked(int index, TopicItem item) {
			YKVideoTopicContentActivity.startTopicActivity(getContext(), item.title, item.content, YKVideoTopicContentActivity.class);
		}

		@Override
		public void setPageListener(TopicItemView pageListener) {

		}

		public AlbumVideoListLoader(Context context) {
			super(context);
		}

		@Override
		public Object loadPage(String content, int page) {
			if (page == 0) {
				// first url
				nextUrl = content;
			}
			Document doc = new HtmlParser(nextUrl, true).getDocument();
			ArrayList<TopicItem> results = new ArrayList<TopicItem>();
			// This is a descendant selector, so album items nested at any depth under
			// div.sk_result match.
			for (Element child : doc.select("div.sk_result div.album_item")) {
				TopicItem item = new TopicItem();
				results.add(item);
				// The image src and title href are stored exactly as found on the page.
				item.imageUrl = TopicListAdapter.findFirstImageSrc(child);
				
				Element link = child.select("p.tit > a").first();
				item.title = link.text();
				item.content = link.attr("href");
			}
			// 下一页
			Element link = doc.select("a:contains(下一页)").first();
			// 不能没有数据
			if (link != null && link.hasAttr("href") && results.size() != 0) {
				// The next href is appended to the fixed host. A page with no items ends paging
				// even when a next link is present.
				nextUrl = "http://www.soku.com" + link.attr("href");
			} else {
				setReachedEnd();
			}
			return results;
		}
		
	}
}
