/*
 * Paged image grid for one video listing. YoukuListLoader fetches the listing in ascending order
 * and turns each ul.v under div.items into an item. It finds the next page as the link right after
 * the current page number and resolves it against the current URL. Tapping an item opens
 * YKVideoTopicContentActivity.
 */
package com.jalletia.video_topic;

import android.content.Context;

import com.jalletia.topic.TopicListAdapter;
import com.jalletia.topic.TopicListAdapter.TopicItem;
import com.jalletia.util.HtmlParser;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class YKVideoTopicListActivity extends VideoTopicListActivity {
	@Override
	public TopicImageGridAdapter initPageFrame() {
		return new YoukuListLoader(this);
	}

	public static class YoukuListLoader extends TopicImageGridAdapter {
		String nextUrl;

		@Override
		public void onItemClicked(int index, TopicItem item) {
			YKVideoTopicContentActivity.startTopicActivity(getContext(), item.title, item.content, YKVideoTopicContentActivity.class);
		}

		@Override
		public void setPageListener(TopicItemView pageListener) {

		}

		public YoukuListLoader(Context context) {
			super(context);
		}

		@Override
		public Object loadPage(String content, int page) {
			if (page == 0) {
				nextUrl = content;
			}
			// Every .html in nextUrl is replaced before fetching, so list.html is fetched as
			// list_ascending_0.html. A URL without .html is fetched as it is, and nextUrl itself
			// is left unchanged.
			Document doc = new HtmlParser(nextUrl.replace(".html", "_ascending_0.html")).getDocument();
			ArrayList<TopicItem> results = new ArrayList<TopicItem>();
			for (Element child : doc.select("div.items > ul.v")) {
				TopicItem item = new TopicItem();
				results.add(item);
				item.imageUrl = TopicListAdapter.findFirstImageSrc(child);
				
				Element link = child.select("li.v_title > a").first();
				item.title = link.text();
				item.content = link.attr("href");
			}
			// 下一页: 当前页码后面的链接
			Element link = doc.select("span.current").first();
			// The next link is taken only when it has an href, and it is resolved against the
			// current page URL. On the last page the current number has nothing after it.
			if (link != null && (link = link.nextElementSibling()) != null && link.tagName().equals("a") && link.hasAttr("href")) {
				try {
					// Example: with a current page of a/b/list.html, the href list_2.html resolves
					// to a/b/list_2.html. An absolute href is kept as it is.
					nextUrl = new URL(new URL(nextUrl), link.attr("href")).toString();
				} catch (MalformedURLException e) {
					// If either URL cannot be parsed, the raw href becomes the next URL.
					nextUrl = link.attr("href");
				}
			} else {
				setReachedEnd();
			}
			return results;
		}
		
	}
}
