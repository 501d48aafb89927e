/*
 * Lists entries from a paged web listing and opens the chosen one in SSJJTopicContentActivity.
 * onCreate reads the start URL from the intent and hands it to a DiTuListAdapter. That adapter's
 * loadPage fetches one listing page per call, parses each li of ul#daquan_list into a
 * TopicItemData, and keeps the next page's address in currentUrl between calls. So calls must
 * start at page 0 and go in page order.
 */
package com.jalletia.qmqz.topic;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.topic.TopicListView;
import com.jalletia.util.AppUtil;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.R;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class SSJJDiTuListActivity extends MyPageActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String url = getIntent().getStringExtra(AppUtil.getString2(R.string.url));
		DiTuListAdapter adapter = new DiTuListAdapter(this);
		adapter.startLoading(url);
		setContentView(adapter);
	}
	
	public static class DiTuListAdapter extends TopicListView {
		
		public DiTuListAdapter(Context context) {
			super(context);
		}
		
		public static final String BASE_URL = "http://news.4399.com";

		@Override
		public void onListItemClick(AdapterView<?> parent, View v, int position, long id) {
			// The clicked item's title becomes the content page's title and its link goes into the
			// url extra.
			TopicItemData item = (TopicItemData) getListItem(position);
			Bundle args = SSJJTopicContentActivity.createPageArgs(item.title);
			args.putString(AppUtil.getString2(R.string.url), item.url);
			AppUtil.startActivity2(getContext(), SSJJTopicContentActivity.class, args);
		}
		
		String currentUrl;
		@Override
		public Object loadPage(String url, final int page) {
			// Page 0 resets currentUrl to the start URL, and later pages use the address the
			// previous call stored.
			if (page == 0)
				currentUrl = url;
			Document document = new HtmlParser(currentUrl).parse();
			Elements pees = document.select("ul[id=daquan_list]").first().select("li");
			int len = pees.size();
			List<TopicItemData> list = new ArrayList<TopicItemData>();
			for (int i = 0; i < len; i++) {
				list.add(parseItem(pees.get(i)));
			}
			// follow the "next page" link if there is one
			Element nextPage = document.select("a:contains(下一页)").first();
			if (nextPage != null && nextPage.hasAttr("href")) {
				// The next address is the url argument plus the href, for example "/list/" and
				// "2.html" give "/list/2.html".
				currentUrl = url + nextPage.attr("href");
			}
			else {
				// Without a next link the list is marked as having no more pages, so loading stops
				// after this one.
				setNoMorePages();
			}
			return list;
		}

		/**
		 * Builds one item from the entry's first link (href and text) and first image (src). The
		 * href is kept exactly as written in the page.
		 */
		TopicItemData parseItem(Element li) {
			TopicItemData item = new TopicItemData();
			Element link = li.select("a").first();
			item.url = link.attr("href");
			item.title = link.text();
			item.imageUrl = li.select("img").first().attr("src");
			return item;
		}
	}
}
