/*
 * Pages through a topic list and opens each entry in YXBTopicContentActivity. requestData fetches
 * currentUrl and picks the first div.hbord whose header holds an a.bt7 anchor. It maps every
 * ul.gllist li in that block through parseItem. It then stores the next-page href unchanged as the
 * next URL, or ends paging.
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

public class YXBTopicListActivity extends TopicListActivity {
	
	public static class YXBTopicList extends TopicListAdapter {
		
		String currentUrl;
		public YXBTopicList(Context context) {
			super(context);
			setUseBriefContainer(true);
		}
		
		@Override public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			TopicItem item = (TopicItem) getItem(position);
			YXBTopicContentActivity.startTopicActivity(
					getContext(), item.title, item.content, YXBTopicContentActivity.class);
		}

		@Override public Object requestData(String url, int page) {
			// Only page 0 reads the url argument, and later calls use the stored currentUrl.
			if (page == 0) {
				currentUrl = url;
			}

			Document doc = new HtmlParser(currentUrl).getDocument();
			// If no block matches, first() returns null and the whole call throws.
			Elements items = doc.select("div.hbord:has(div.hd:has(a.bt7))")
					.first().select("ul.gllist > li");

			ArrayList<TopicItem> datas = new ArrayList<>();
			TopicItem topic;
			for (Element item : items) {
				topic = parseItem(item);
				datas.add(topic);
			}

			Element pager = doc.select("a:contains(下一页)").first();
			if (pager == null || !pager.hasAttr("href"))
				setNoMorePages();
			else {
				currentUrl = pager.attr("href");
			}

			return datas;
		}

		TopicItem parseItem(Element element) {
			TopicItem topic = new TopicItem();
			Element link = element.select("div > a").first();
			topic.content = link.attr("href");
			topic.title = link.text();
			
			try{
				// Square brackets are stripped from the first span's text, so [x] becomes x. A
				// missing span is caught and leaves the date null.
				topic.date = element.select("span").first().text().replace("[", "").replace("]", "");
			}
			catch(Exception e){
				
			}

			return topic;
		}

	}

	@Override public TopicListAdapter initPageFrame() {
		return new YXBTopicList(this);
	}

}
