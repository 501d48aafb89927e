package com.jalletia.topic.website;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.topic.TopicListActivity;
import com.jalletia.topic.TopicListBase;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.R;
import com.jalletia.util.ResourceUtil;

import java.util.ArrayList;

import org.jsoup.nodes.Document;

public class BDTopicListActivity extends TopicListActivity {
	
	/**
	 * Single-page list. Page 0 records the url and later pages reread the same url, but
	 * setNoMorePages ends paging after the first load.
	 */
	public static class BDTopicListView extends TopicListBase {
		
		String lastUrl = null;
		
		public BDTopicListView(Context context) {
			super(context);
			setColumnCounts(4,3);
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			TopicListItem item = (TopicListItem) getItem(position);
			Bundle bundle = BDTopicContentActivity.createBundle(item.title);
			bundle.putString(ResourceUtil.getString(R.string.url), item.url);
			ResourceUtil.startActivity(getContext(), BDTopicContentActivity.class, bundle);
		}

		@Override
		public Object loadItems(String orginUrl, int page) {
			String url;
			if(page==0) {
				url = orginUrl;
				lastUrl = orginUrl;
			} else {
				url = lastUrl;
			}
			HtmlParser htmlParser = new HtmlParser(url);
			Document document = htmlParser.getDocument();
			// Throws when the page has no ul.topic-list, because first() returns null.
			org.jsoup.select.Elements elements = document.select("ul.topic-list").first().select("li.topic-list-item");
			int size = elements.size();
			ArrayList<TopicListItem> items = new ArrayList<TopicListItem>();
			for(int i=0;i<size;i++) {
				org.jsoup.nodes.Element element = elements.get(i);
				TopicListItem item = parseItem(element);
				items.add(item);
			}
			setNoMorePages();
			return items;
		}
		
		TopicListItem parseItem(org.jsoup.nodes.Element element) {
			TopicListItem item = new TopicListItem();
			// The hrefs are site-relative, so the host is prefixed to them.
			item.url = "http://gonglve.baidu.com" + element.select("a").first().attr("href");
			item.title = element.select("p.item-title").first().text();
			item.imageUrl = element.select("img").first().attr("src");
			item.description = element.select("p.item-des").first().text();
			return item;
		}
		
	}

	@Override
	public TopicListBase createListView() {
		return new BDTopicListView(this);
	}
	
}
