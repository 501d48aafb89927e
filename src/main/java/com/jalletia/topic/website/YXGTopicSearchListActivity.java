/*
 * Shows guide-article search results. onCreate reads a search key and a type string from the
 * intent, starts the adapter's first search, and builds an edit box prefilled with that key;
 * confirming the box reruns the search through YXGSearchEditListener. The nested adapter fetches
 * result pages and keeps only entries whose title contains the type string, walking several pages
 * per requestData call when too few match. startSearch packs the extras that onCreate reads.
 */
package com.jalletia.topic.website;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.topic.TopicListAdapter;
import com.jalletia.util.AppUtil;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.MyEditText;
import com.jalletia.util.R;
import com.jalletia.util.TextUtil;
import com.jalletia.util.ToastUtil;

import java.util.ArrayList;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * 游戏狗
 */
public class YXGTopicSearchListActivity extends MyPageActivity {

	YXGTopicSearchAdapter  searchAdapter;
	MyEditText.EditTextContainer      searchEditText;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The url extra holds the search key, not a page address; startSearch stores it under that
		// key.
		String type    = getIntent().getStringExtra(AppUtil.getString2(R.string.type));
		String content = getIntent().getStringExtra(AppUtil.getString2(R.string.url));
		
		searchAdapter  = new YXGTopicSearchAdapter(this, type);
		searchAdapter.search(content);
		
		searchEditText = new MyEditText.EditTextContainer(this);
		searchEditText.setMainViewFirst();
		searchEditText.getEditText().setText(content);
		setContentView(searchEditText);
		
		// The adapter and the confirm listener are passed in together, and confirming feeds the
		// box's current text back into searchAdapter.search.
		searchEditText.showWithConfirm("搜索攻略", searchAdapter, new YXGSearchEditListener(this));
	}
	
	public static void startSearch(Context context, String title, String key, String type) {
		// A blank key shows a toast and returns, so the activity never starts with an empty
		// search.
		if (TextUtil.isBlank(key)) {
			ToastUtil.show(context, "搜索内容不能为空哦");
			return;
		}
		Bundle args = createPageArgs(title);
		args.putString(AppUtil.getString2(R.string.url),  key);
		args.putString(AppUtil.getString2(R.string.type), type);
		
		AppUtil.startActivity2(context, YXGTopicSearchListActivity.class, args);
	}
		
	public static class YXGTopicSearchAdapter extends TopicListAdapter {

		String keyword;

		public YXGTopicSearchAdapter(Context context, String type) {
			super(context);
			setHideIcon(true);
			// The type argument becomes the filter keyword that parseSearchItem requires in every
			// kept title.
			keyword = type;
		}

		public void search(String key) {
			reload(buildSearchUrl(key));
		}
		
		//
		// 点击事件
		//
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			TopicItem item = (TopicItem) getItem(position);
			YXGTopicContentActivity.startTopicActivity(getContext(), item.title, item.content, YXGTopicContentActivity.class);
		}
		
		//
		// 解析页面
		//
		String currentUrl;
		
		@Override
		public Object requestData(String url, int page) {
			// currentUrl carries the next page between calls; page 0 resets it to the given search
			// URL.
			if (page == 0)
				currentUrl = url;

			ArrayList<TopicItem> results = new ArrayList<TopicItem>();
			int loadCount = 0;
			do {
				//
				// 解析页面
				//
				Document        dom = new HtmlParser(currentUrl).getDocument();
				Elements         es = dom.select("div.s-gmaes > div.s-result");
				int           count = es.size();
				for (int i = 0; i < count; i++) {
					TopicItem item  = parseSearchItem(es.get(i));
					// Entries whose title lacks the keyword come back null and are dropped.
					if (item != null) {
						results.add(item);
					}
				}
				//
				// 获取下一页URL
				//
				Element       link = dom.select("a:contains(下一页)").first();
				if (link != null && link.hasAttr("href")) {
					// The href is prefixed with the search host to form the next page's address.
					currentUrl = String.format("http://search.gamedog.cn/%s", link.attr("href"));
				} else {
					// With no next link, paging ends for good and the loop stops, but this last
					// page's items are still returned.
					setNoMorePages();
					break;
				}
				//
				// 尝试去获取更多
				//
			} while (results.size() <= 4 && ++loadCount <= 4);

			return results;
		}
		
		TopicItem parseSearchItem(Element item) {
			TopicItem result = new TopicItem();
			result.title  = item.select("h2").first().text();
			// A case-sensitive substring check against keyword; a miss returns null before any
			// other field is read.
			if (result.title.contains(keyword) == false) {
				result = null;
			} else {
				Element   brief = item.select("div.s-synopsis").first();
				result.brief    = brief.text();
				result.content  = brief.select("a").first().attr("href");
				// The date span is optional, but the synopsis div and its first link must exist.
				Element date    = item.select("span.s-date").first();
				if (date != null) {
					result.date = date.text();
				}
			}
			return result;
		}
		
		//
		// 搜索URL
		//
		public static String buildSearchUrl(String key) {
			// The key is UTF-8 URL-encoded into the keyword parameter, and platform is always sent
			// empty.
			return String.format("http://search.gamedog.cn/news/?keyword=%s&platform=", TextUtil.encodeUrlUtf8(key));
		}
	}
}
