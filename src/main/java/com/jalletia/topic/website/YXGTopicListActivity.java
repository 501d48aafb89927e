/*
 * Pages through a news list and opens each entry in YXGTopicContentActivity. requestData fetches
 * currentUrl and maps every li under div.newslefttingty > ul through parseItem. It then joins the
 * next-page href to siteRoot for the next call, or ends paging. parseItem takes the first anchor's
 * link and text, and the date from span.newstime when there is one.
 */
package com.jalletia.topic.website;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.topic.TopicListActivity;
import com.jalletia.topic.TopicListAdapter;
import com.jalletia.util.HtmlParser;

import java.util.ArrayList;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class YXGTopicListActivity extends TopicListActivity 
{
	
	public static class YXGTopicList extends TopicListAdapter
	{
		public static String BASE_URL = "http://online.gamedog.cn";
		String currentUrl;
		/**
		 * Derived once from the page-0 URL by stripLastPathSegment and reused for every next-page
		 * URL.
		 */
		String siteRoot;
		
		public YXGTopicList(Context context)
		{
			super(context);
			setUseBriefContainer(true);
		}

		@Override public void onItemClick(AdapterView<?> parent, View view, int position, long id)
		{
			TopicItem item = (TopicItem) getItem(position);
			YXGTopicContentActivity.startTopicActivity(
					getContext(), item.title, item.content, YXGTopicContentActivity.class);
		}

		@Override public Object requestData(String url, int page)
		{
			// Later pages ignore the url argument, so a page-0 call must come first to set both
			// fields.
			if (page == 0) {
				currentUrl = url;
				siteRoot = TopicListAdapter.stripLastPathSegment(url);
			}

			Document doc = new HtmlParser(currentUrl).getDocument();
			Elements items = doc.select("div.newslefttingty > ul > li");
			int size = items.size();
			TopicItem topic;
			ArrayList<TopicItem> datas = new ArrayList<>();

			for (int i = 0; i < size; ++i) {
				Element el = items.get(i);
				topic = parseItem(el);
				datas.add(topic);
			}
			
			Element pager = doc.select("a:contains(下一页)").first();
			if(pager == null || !pager.hasAttr("href"))
				setNoMorePages();
			else {
				// With siteRoot S and href p3, the next URL is S/p3.
				currentUrl = String.format("%s/%s",
						siteRoot, pager.attr("href"));
			}
			
			return datas;
		}

		TopicItem parseItem(Element el) {
			TopicItem topic = new TopicItem();

			Element a = el.select("a").first();
			// An li without an anchor throws here. A missing span.newstime only leaves the date
			// null.
			topic.content = a.attr("href");
			topic.title = a.text();

			Element span = el.select("span.newstime").first();
			if (span != null) {
				topic.date = span.text();
			}

			return topic;
		}
	}
	
	@Override public TopicListAdapter initPageFrame()
	{
		return new YXGTopicList(this);
	}
	
}
