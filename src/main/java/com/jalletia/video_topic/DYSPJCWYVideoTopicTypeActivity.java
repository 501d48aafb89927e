/*
 * Category page that shows a paged image grid of video topics. TypeListLoader fetches the current
 * page URL, turns each li.hb in ul.movList into an item with an image, a title and an absolute
 * link, and keeps the next-page link for the following call. Tapping an item opens
 * DYSPJCWYVideoTopicListActivity on that link with the item title.
 */
package com.jalletia.video_topic;

import android.content.Context;
import android.os.Bundle;

import com.jalletia.topic.TopicListAdapter;
import com.jalletia.topic.TopicListAdapter.TopicItem;
import com.jalletia.util.AppUtil;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.R;

import java.util.ArrayList;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class DYSPJCWYVideoTopicTypeActivity extends VideoTopicListMainSubActivity {

	public static class TypeListLoader extends TopicImageGridAdapter {
		public static final String BASE_URL = "http://video.1kejian.com";
		/**
		 * URL to fetch on the next loadPage call. Page 0 seeds it with the URL given to the
		 * loader, and each parse replaces it with the page's next link.
		 */
		String nextUrl;
		public TypeListLoader(Context context) {
			super(context);
		}

		@Override
		public void onItemClicked(int index, TopicItem item) {
			TopicItem i = (TopicItem) getItemAt(index);
			Bundle bundle = DYSPJCWYVideoTopicListActivity
					.createPageArgs(i.title);
			bundle.putString(AppUtil.getString2(R.string.url), i.content);
			AppUtil.startActivity2(getContext(),
					DYSPJCWYVideoTopicListActivity.class, bundle);
		}

		@Override
		public void setPageListener(TopicItemView pageListener) {

		}

		@Override
		public Object loadPage(String content, int page) {
			if (page == 0) {
				// Only page 0 uses content. Later pages ignore it and depend on the nextUrl left
				// by the previous call, so pages must be loaded in order.
				nextUrl = content;
			}
			Document doc = new HtmlParser(nextUrl).getDocument();
			ArrayList<TopicItem> results = new ArrayList<TopicItem>();
			for (Element child : doc.select("ul.movList > li.hb")) {
				TopicItem item = new TopicItem();
				results.add(item);
		        // Both the image src and the link href are appended to BASE_URL.
		        item.imageUrl = BASE_URL + TopicListAdapter.findFirstImageSrc(child);

		        // The first a that has a title attribute supplies both the title text and the
		        // link.
		        Element link = child.select("a[title]").first();
		        item.title = link.text();
		        item.content = BASE_URL + link.attr("href");
				
			}
			// 下一页
			Element link = doc.select("a:contains(下一页)").first();
			if (link != null && link.hasAttr("href")) {
				// Example: an href of /list_2.html makes nextUrl BASE_URL followed by
				// /list_2.html.
				nextUrl = BASE_URL + link.attr("href");
			} else {
				// A page with no next link, or with one that has no href, is the last page. Unlike
				// some sibling loaders, an empty page that has a next link keeps paging.
				setReachedEnd();
			}
			return results;
		}

	}
	
	@Override
	public TopicImageGridAdapter initPageFrame() {
		return new TypeListLoader(this);
	}
	
}
