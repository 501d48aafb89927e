/*
 * Activity that reads a category url from the intent's url extra and shows a KDBSTopicListView
 * reloaded with that url. requestData builds each page's url from that base and a one-based page
 * number. It parses every div.item in the main div into a TopicItem and marks the end of paging
 * when the page text no longer contains "下一页". formatInfo reshapes the info line used for both
 * list and article dates.
 */
package com.jalletia.topic.website;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.topic.TopicListAdapter;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.R;
import com.jalletia.util.AppUtil;

import java.util.ArrayList;

import org.jsoup.nodes.Document;

public class KDBSTopicListActivity extends MyPageActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		// getExtras returns null when the intent has no extras, and then this call throws.
		String catUrl = bundle.getString(AppUtil.getString2(R.string.url));
		KDBSTopicListView listView = new KDBSTopicListView(this);
		listView.reload(catUrl);
		setContentView(listView);
	}
	
	public static class KDBSTopicListView extends TopicListAdapter {

		public KDBSTopicListView(Context context) {
			super(context);
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			TopicItem item = (TopicItem) getItem(position);
			Bundle bundle = KDBSTopicContentActivity.createPageArgs(item.title);
			bundle.putString(AppUtil.getString2(R.string.url), item.url);
			AppUtil.startActivity2(getContext(), KDBSTopicContentActivity.class, bundle);
		}

		@Override
		public Object requestData(String olringUrl, int page) {
			String url = String.format("%s_%d/", olringUrl, page+1);
			HtmlParser htmlParser = new HtmlParser(url);
			Document document = htmlParser.getDocument();
			org.jsoup.select.Elements elements = document.select("div[id=topic_common_main_v2]").first().select("div.item");
			int size = elements.size();
			ArrayList<TopicItem> items = new ArrayList<TopicItem>();
			for(int i=0;i<size;i++) {
				org.jsoup.nodes.Element element = elements.get(i);
				TopicItem item = parseItem(element);
				items.add(item);
			}
			String html = document.text();
			// The empty branch leaves paging enabled, so another page is requested only while the
			// next-page label is in the page text.
			if(html.contains("下一页")) {
				
			} else {
				setNoMorePages();
			}
			return items;
		}
		
		TopicItem parseItem(org.jsoup.nodes.Element element) {
			TopicItem item = new TopicItem();
			// The h2 link gives both the url and the title. Its href is used exactly as written,
			// without being resolved.
			org.jsoup.nodes.Element titleElement = element.select("h2 > a").first(); 
			item.url = titleElement.attr("href");
			item.title = titleElement.text();
			item.imageUrl = element.select("img").first().attr("src");
			item.brief = element.select("p").first().text();
			// Item dates go through the same formatInfo as the article date, so the list and the
			// detail screen show one format.
			item.date = formatInfo(element.select("p.info").first().text());
			return item;
		}
		
		public static String formatInfo(String text) {
			try {
				String[] array = text.split("　");
				text = String.format("%s　　%s", array[0], array[1]);
			} catch (Exception e) {
			}
			return text;
		}
		
	}
	
}
