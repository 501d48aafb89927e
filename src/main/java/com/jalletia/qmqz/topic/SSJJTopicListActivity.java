/*
 * Lists articles from a paged web listing and opens the chosen one in SSJJTopicContentActivity.
 * onCreate reads the start URL from the intent extra and hands it to a TopicListAdapter. Each
 * loadPage call fetches one listing page and parses each li in the first div.main ul.listTxt into
 * a TopicItemData. It also stores the next page's address in currentUrl, so calls must start at
 * page 0 and go in order.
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

public class SSJJTopicListActivity extends MyPageActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String url = getIntent().getStringExtra(AppUtil.getString2(R.string.url));
		TopicListAdapter adapter = new TopicListAdapter(this);
		adapter.startLoading(url);
		setContentView(adapter);
	}
	
	public static class TopicListAdapter extends TopicListView {
		
		public TopicListAdapter(Context context) {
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
			if (page == 0)
				currentUrl = url;
			Document document = new HtmlParser(currentUrl).parse();
			Elements pees = document.select("div.main ul.listTxt").first().select("li");
			int len = pees.size();
			List<TopicItemData> list = new ArrayList<TopicItemData>();
			for (int i = 0; i < len; i++) {
				list.add(parseItem(pees.get(i)));
			}
			// follow the "next page" link if there is one
			Element nextPage = document.select("a:contains(下一页)").first();
			if (nextPage != null && nextPage.hasAttr("href")) {
				// The next address is the url argument plus the link's href, not currentUrl plus
				// href.
				currentUrl = url + nextPage.attr("href");
			}
			else {
				setNoMorePages();
			}
			return list;
		}

		TopicItemData parseItem(Element li) {
			TopicItemData item = new TopicItemData();
			Element link = li.select("div.top_t > a").first();
			// BASE_URL is put in front of the href, for example "/x/1.html" becomes BASE_URL
			// followed by "/x/1.html".
			item.url = BASE_URL + link.attr("href");
			item.title = link.text();
			item.imageUrl = li.select("img").first().attr("src");
			// get(0) throws if the entry has no div.wz_info, and the whole page load then fails.
			item.info = li.select("div.wz_info").get(0).text();
			// A missing span leaves time unset instead of failing the item.
			try {
				item.time = li.select("span").first().text();
			}
			catch (Exception e) {
				
			}
			return item;
		}
	}
}
