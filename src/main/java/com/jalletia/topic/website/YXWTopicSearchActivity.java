package com.jalletia.topic.website;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.topic.TopicListBase.TopicListItem;
import com.jalletia.topic.TopicSearchActivity;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.UrlUtil;

import java.util.ArrayList;

import org.jsoup.nodes.Document;

/**
 * Search screen for one site's results; every item opens in the site's own content activity.
 */
public class YXWTopicSearchActivity extends TopicSearchActivity {
	@Override
	public SearchList createAdapter() {
		return new SearchResultLoader(this);
	}

	static public class SearchResultLoader extends SearchList {		
		String pageUrl;

		public SearchResultLoader(Context context) {
			super(context);
			setLoadMoreEnabled(true);
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			TopicListItem item = (TopicListItem) getResult(position);
			YXWTopicContentActivity.start(getContext(), item.title, item.url,
					YXWTopicContentActivity.class);
		}

		/**
		 * Loads one batch. On the first call (curCount 0) it starts from the search URL, later
		 * calls go on from the saved next-page URL.
		 */
		@Override
		public Object fetchResults(String url, int curCount) {
			if (curCount == 0)
				pageUrl = url;
			ArrayList<TopicListItem> results = new ArrayList<TopicListItem>();
			int loadPage = 0;

			// 结果不足5条时继续翻页, 最多连续加载5页
			do {
				Document doc = new HtmlParser(pageUrl, true).getDocument();
				org.jsoup.e.c resultList = doc
						.f("div[id=results] > div.result");
				int matchSize = resultList.size();

				for (int i = 0; i < matchSize; i++) {
					TopicListItem result = parseResult(resultList.b(i));
					if (result != null)
						results.add(result);
				}
				org.jsoup.nodes.f link = doc.f("a:contains(下一页)")
						.k();
				// No next-page link means the last page was reached, so more loading is turned
				// off.
				if (link == null) {
					setNoMoreData();
					break;
				}
				// The href is taken as relative to the search path and prefixed with it.
				pageUrl = "http://s.yxdown.com/cse/" + link.H("href");
			} while (results.size() <= 4 && ++loadPage <= 4);
			return results;
		}

		/**
		 * Returns null for results off the site or without the filter keyword, which drops them
		 * from the list.
		 */
		TopicListItem parseResult(org.jsoup.nodes.f matchContainer) {
			TopicListItem result = new TopicListItem();
			{
				org.jsoup.nodes.f aInfo = matchContainer.f("h3 > a")
						.k();
				result.url = aInfo.H("href");
				if (YXWTopicContentActivity.isYxdownPage(result.url) == false)
					return null;
				String title = aInfo.E();
				// The longer suffix goes first so "_游迅网" is removed whole rather than leaving a
				// trailing underscore.
				title = title.replace("_游迅网", "");
				title = title.replace("游迅网", "");
				result.title = title;
				if (UrlUtil.isEmpty(this.getFilterKeyword()) == false
						&& result.title.contains(this.getFilterKeyword()) == false)
					return null;
			}

			// Summary and source are optional; a missing element leaves them unset instead of
			// discarding the item.
			try {
				result.summary = matchContainer.f("div.c-abstract")
						.k().E();
				String urlText = matchContainer
						.f("span.c-showurl").k().E();
				String domain = UrlUtil
						.truncateAt(urlText, "html");
				result.source = domain;
			} catch (Exception e) {
			}
			return result;
		}

		@Override
		public String buildSearchUrl(String keyWord) {
			String format = "http://s.yxdown.com/cse/search?s=821158618189014242&q=%s";
			// The filter keyword is put before the user's words so the site search is narrowed to
			// it.
			String key = String.format("%s %s", this.getFilterKeyword(), keyWord);
			return String.format(format, UrlUtil.urlEncode(key));
		}
	};
}
