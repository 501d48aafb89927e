/*
 * Searches the site for the list keyword plus the typed keyword and keeps only video article
 * results. buildSearchUrl joins getKeyword() and the typed keyword with a space before encoding.
 * requestData fetches several result pages per call until enough items are kept, following
 * next-page links through currentUrl. parseResult drops any result whose link fails isVideoUrl or
 * whose title lacks a non-blank list keyword. Clicks open YXBTopicContentActivity.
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

public class YXBTopicSearchActivity extends TopicSearchActivity
{

	public static class YXBTopicSearchList extends SearchResultList 
	{
		String currentUrl;
		
		@Override
		public String buildSearchUrl(String keyword)
		{
			return String.format("http://soso.yxbao.com/cse/search?q=%s&entry=1&s=YOUR_CSE_ID&nsid=5&",
					TextUtil.encodeUrlUtf8(String.format("%s %s", getKeyword(), keyword)));
		}


		public YXBTopicSearchList(Context context)
		{
			super(context);
			setHideIcon(true);
		}
		
		@Override public void onItemClick(AdapterView<?> parent, View view, int position, long id)
		{
			TopicItem item = (TopicItem) getItem(position);
			YXBTopicContentActivity.startTopicActivity(
					getContext(), item.title, item.content, YXBTopicContentActivity.class);
		}
		
		@Override
		public Object requestData(String url, int page) {
			if (page == 0) {
				currentUrl = url;
			}

			int requestTime = 0;
			
			ArrayList<TopicItem> result = new ArrayList<>();
			// Each call fetches at most five pages and stops once more than four items are kept.
			// With two kept per page, the third page raises the count to six and ends the loop.
			// With none kept, all five pages are fetched.
			do {
				Document doc = new HtmlParser(currentUrl,true).getDocument();
				Elements searchItems = doc.select("div[id=results] > div.result");
					int size = searchItems.size();
	
					for (int i = 0; i < size; ++i) {
						Element searchNode = searchItems.get(i);
						TopicItem searchItem = parseResult(searchNode);
						if(searchItem!= null)
						result.add(searchItem);
						
						
					}
					Element pagers = doc.select("a:contains(下一页)").first();
					// Without a next-page link the list is finished: setNoMorePages() runs and the
					// loop stops early.
					if (pagers == null){
						setNoMorePages();
						break;
					}
					else {
						// The next URL is the next link's href with the search base path put in
						// front of it.
						currentUrl = "http://soso.yxbao.com/cse/"+
								pagers.attr("href");
					}
					++requestTime;
				} while(result.size()<=4&&requestTime <= 4);
			
			return result;
		}
		
		TopicItem parseResult(Element element) {
			
			TopicItem topic = new TopicItem();
			Element link = element.select("h3 > a").first();
			topic.content = link.attr("href");
			//过滤不合法的url(非视频文章)
			boolean isValidUrl = YXBTopicContentActivity.isVideoUrl(topic.content);
			if(isValidUrl)
			{
				// A fixed suffix, with and without a leading underscore, is cut from the title.
				// The result is then dropped when a non-blank list keyword does not appear in it.
				topic.title = link.text().replace("_\u6e38\u620f\u5821", "");
				topic.title = topic.title.replace("\u6e38\u620f\u5821", "");
				if(!TextUtil.isBlank(getKeyword())&&!topic.title.contains(getKeyword()))
					return null;
				try{
					topic.brief= element.select("div.c-abstract").first().text();
					topic.date = TextUtil.substringAfter(
						element.select("span.c-showurl").first().text(),"html");
				}
				catch(Exception e){
					
				}
			}
			else
				return null;

			return topic;
		}

	}

	@Override
	public SearchResultList initPageFrame()
	{
		return new YXBTopicSearchList(this);
	}

}
