/*
 * Lists topics from one web listing page and opens each one in BDTopicContentActivity. requestData
 * fetches the given url on page 0 and remembers it, while any later page fetches the remembered
 * url again. Each call parses every li.topic-list-item under the first ul.topic-list into a
 * TopicItem. It then marks that there are no more pages. A click puts the item's url into the
 * argument bundle built from its title.
 */
package com.jalletia.topic.website;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.topic.TopicListActivity;
import com.jalletia.topic.TopicListAdapter;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.R;
import com.jalletia.util.AppUtil;

import java.util.ArrayList;

import org.jsoup.nodes.Document;

public class BDTopicListActivity extends TopicListActivity {
	
	public static class BDTopicListView extends TopicListAdapter {
		
		String lastUrl = null;
		
		public BDTopicListView(Context context) {
			super(context);
			updateWidth(4,3);
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			TopicItem item = (TopicItem) getItem(position);
			Bundle bundle = BDTopicContentActivity.createPageArgs(item.title);
			bundle.putString(AppUtil.getString2(R.string.url), item.url);
			AppUtil.startActivity2(getContext(), BDTopicContentActivity.class, bundle);
		}

		@Override
		public Object requestData(String orginUrl, int page) {
			String url;
			// Only page 0 records the url. A later page number reuses the recorded url and does
			// not advance.
			if(page==0) {
				url = orginUrl;
				lastUrl = orginUrl;
			} else {
				url = lastUrl;
			}
			HtmlParser htmlParser = new HtmlParser(url);
			Document document = htmlParser.getDocument();
			org.jsoup.select.Elements elements = document.select("ul.topic-list").first().select("li.topic-list-item");
			int size = elements.size();
			ArrayList<TopicItem> items = new ArrayList<TopicItem>();
			for(int i=0;i<size;i++) {
				org.jsoup.nodes.Element element = elements.get(i);
				TopicItem item = parseItem(element);
				items.add(item);
			}
			// This runs after every fetch with no condition, so the list never goes past a single
			// page.
			setNoMorePages();
			return items;
		}
		
		TopicItem parseItem(org.jsoup.nodes.Element element) {
			TopicItem item = new TopicItem();
			// The href is treated as a site-relative path and the site host is put in front of it.
			item.url = "http://gonglve.baidu.com" + element.select("a").first().attr("href");
			// All four selectors must match. If one does not, first() returns null and the next
			// call throws, which ends the whole request.
			item.title = element.select("p.item-title").first().text();
			item.imageUrl = element.select("img").first().attr("src");
			item.brief = element.select("p.item-des").first().text();
			return item;
		}
		
	}

	@Override
	public TopicListAdapter initPageFrame() {
		return new BDTopicListView(this);
	}
	
}
