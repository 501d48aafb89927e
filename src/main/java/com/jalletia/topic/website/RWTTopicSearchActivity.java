/*
 * Runs a site search and turns each result page into topic items for a search list. buildSearchUrl
 * builds the first request URL from the UTF-8 encoded keyword. requestData fetches one page per
 * call and follows the next-page link through currentUrl. parseResult maps each dl.hd_list entry
 * to a TopicItem with a link, title and optional date. A click opens RWTTopicContentActivity with
 * the item's title and its link as content.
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
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class RWTTopicSearchActivity extends TopicSearchActivity
{
	
	public static class RWTTopicSearchList extends SearchResultList
	{

		/**
		 * Next page to fetch: set from the url argument on page 0, then replaced by requestData
		 * after each fetch.
		 */
		String currentUrl;
		
		public RWTTopicSearchList(Context context)
		{
			super(context);
			setUseBriefContainer(true);
		}
		
		@Override
		public String buildSearchUrl(String keyword)
		{
			return String.format("http://zyzz.appgame.com/?s=%s", TextUtil.encodeUrlUtf8(keyword));
		}

		@Override public void onItemClick(AdapterView<?> parent, View view, int position, long id)
		{
			TopicItem item = (TopicItem) getItem(position);
			RWTTopicContentActivity.startTopicActivity(
					getContext(), item.title, item.content, RWTTopicContentActivity.class);
		}
		
		@Override 
		public Object requestData(String url, int page)
		{
			// Only page 0 reads the url argument, and later pages use currentUrl. Until a page-0
			// call has run, currentUrl is still null.
			if(page == 0)
			{
				currentUrl = url;
			}
			
			ArrayList<TopicItem> result = new ArrayList<>();
			
			Document doc = new HtmlParser(currentUrl).getDocument();
			Elements items = doc.select("dl.hd_list li");
			
			int size = items.size();
			for(int i = 0; i < size; ++i)
			{
				Element searchItem = items.get(i);
				result.add(parseResult(searchItem));
			}
			
			Element pager = doc.select("a:contains(下一页)").first();
			// No next-page link means this is the last page, and setNoMorePages() is called.
			// Otherwise the link's href is stored, unchanged, as the next request URL.
			if(pager == null)
			{
				setNoMorePages();
			}
			else
			{
				currentUrl = pager.attr("href");
			}
			
			return result;
		}
		
		TopicItem parseResult(Element el)
		{
			TopicItem item = new TopicItem();
			
			// The first anchor is required, and an entry without one throws. Only titles holding 】
			// are cut with substringAfter, and others keep the full link text. The date comes from
			// the first i element and stays unset when there is none.
			Element a = el.select("a").first();
			item.content = a.attr("href");
			item.title = a.text();
			if(item.title.contains("】"))
				item.title = TextUtil.substringAfter(item.title, "】");
			
			a = el.select("i").first();
			if(a != null)
				item.date = a.text();
			return item;
		}
		
	};

	@Override
	public SearchResultList initPageFrame()
	{
		return new RWTTopicSearchList(this);
	}
}
