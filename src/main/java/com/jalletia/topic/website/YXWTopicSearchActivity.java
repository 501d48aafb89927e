/*
 * Runs a site search for topics and turns each result page into topic items, following the page's
 * next-page link to gather more. requestData keeps the next page address in pageUrl between calls,
 * so a later call resumes where the last one stopped. parseResult drops off-site links and titles
 * lacking the keyword, and a click opens the chosen item in the content activity.
 */
package com.jalletia.topic.website;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.topic.TopicListAdapter.TopicItem;
import com.jalletia.topic.TopicSearchActivity;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.TextUtil;

import java.util.ArrayList;

import org.jsoup.nodes.Document;

public class YXWTopicSearchActivity extends TopicSearchActivity {
	@Override
	public SearchResultList initPageFrame() {
		return new SearchResultLoader(this);
	}

	static public class SearchResultLoader extends SearchResultList {		
		/**
		 * Address of the next page to fetch. A call with curCount 0 resets it, and each page
		 * fetched advances it.
		 */
		String pageUrl;

		public SearchResultLoader(Context context) {
			super(context);
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			TopicItem item = (TopicItem) getItem(position);
			YXWTopicContentActivity.startTopicActivity(getContext(), item.title, item.url,
					YXWTopicContentActivity.class);
		}

		@Override
		public Object requestData(String url, int curCount) {
			if (curCount == 0)
				pageUrl = url;
			ArrayList<TopicItem> results = new ArrayList<TopicItem>();
			int loadPage = 0;

			// 结果不足5条时继续翻页, 最多连续加载5页
			do {
				Document doc = new HtmlParser(pageUrl, true).getDocument();
				org.jsoup.select.Elements resultList = doc
						.select("div[id=results] > div.result");
				int matchSize = resultList.size();

				for (int i = 0; i < matchSize; i++) {
					TopicItem result = parseResult(resultList.get(i));
					if (result != null)
						results.add(result);
				}
				org.jsoup.nodes.Element link = doc.select("a:contains(下一页)")
						.first();
				// With no next-page link, paging ends for good, but the items collected so far are
				// still returned.
				if (link == null) {
					setNoMorePages();
					break;
				}
				pageUrl = "http://s.yxdown.com/cse/" + link.attr("href");
			} while (results.size() <= 4 && ++loadPage <= 4);
			return results;
		}

		TopicItem parseResult(org.jsoup.nodes.Element matchContainer) {
			TopicItem result = new TopicItem();
			{
				org.jsoup.nodes.Element aInfo = matchContainer.select("h3 > a")
						.first();
				result.url = aInfo.attr("href");
				// Links outside the site are dropped as null, and so are titles without the
				// keyword when a keyword is set.
				if (YXWTopicContentActivity.isYxdownPage(result.url) == false)
					return null;
				String title = aInfo.text();
				title = title.replace("_游迅网", "");
				title = title.replace("游迅网", "");
				result.title = title;
				if (TextUtil.isBlank(this.getKeyword()) == false
						&& result.title.contains(this.getKeyword()) == false)
					return null;
			}

			// Brief and date are optional. If a selector finds nothing, the item is kept with
			// whatever fields were already set.
			try {
				result.brief = matchContainer.select("div.c-abstract")
						.first().text();
				String urlText = matchContainer
						.select("span.c-showurl").first().text();
				String domain = TextUtil
						.substringAfter(urlText, "html");
				result.date = domain;
			} catch (Exception e) {
			}
			return result;
		}

		@Override
		public String buildSearchUrl(String keyWord) {
			String format = "http://s.yxdown.com/cse/search?s=821158618189014242&q=%s";
			// The stored keyword and the new word are joined by a space, so A and B give "A B",
			// which is then UTF-8 URL-encoded into the query.
			String key = String.format("%s %s", this.getKeyword(), keyWord);
			return String.format(format, TextUtil.encodeUrlUtf8(key));
		}
	};
}
