/*
 * Lists topics from a paged web listing by following its next link. On page 0, requestData sets
 * currentUrl to the given url and baseUrl to that url with its last path segment stripped. Each
 * call fetches currentUrl, parses each li in the first ul.plist, and then points currentUrl at
 * baseUrl plus the href of the first div.pagecode link whose text contains ">". Because this state
 * carries over between calls, pages must be requested in order starting from 0.
 */
package com.jalletia.topic.website;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.topic.TopicListActivity;
import com.jalletia.topic.TopicListAdapter;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.R;
import com.jalletia.util.AppUtil;

import java.util.ArrayList;

import org.jsoup.nodes.Document;

public class DYSYTopicListActivity extends TopicListActivity {
	
	public static class DYSYTopicListView extends TopicListAdapter {

		// 基础链接
		String baseUrl;
		// 当前页链接
		String currentUrl;
		
		public DYSYTopicListView(Context context) {
			super(context);
			updateWidth(3,2);
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			TopicItem item = (TopicItem) getItem(position);
			Bundle bundle = DYSYTopicContentActivity.createPageArgs(item.title);
			bundle.putString(AppUtil.getString2(R.string.url), item.url);
			AppUtil.startActivity2(getContext(), DYSYTopicContentActivity.class, bundle);
		}

		@Override
		public Object requestData(String orginUrl, int page) {
			// Only page 0 resets the state. Later pages use the currentUrl left by the previous
			// call.
			if(page==0) {
				currentUrl = orginUrl;
				baseUrl = stripLastPathSegment(orginUrl);
			}
			HtmlParser htmlParser = new HtmlParser(currentUrl);
			Document document = htmlParser.getDocument();
			org.jsoup.select.Elements elements = document.select("ul.plist").first().select("li");
			int size = elements.size();
			ArrayList<TopicItem> items = new ArrayList<TopicItem>();
			for(int i=0;i<size;i++) {
				org.jsoup.nodes.Element element = elements.get(i);
				TopicItem item = parseItem(element);
				items.add(item);
			}
			org.jsoup.nodes.Element nextEle = document.select("div.pagecode > a:contains(>)").first();
			// Paging stops when there is no such link or it has no href.
			if(nextEle!=null&&nextEle.hasAttr("href")) {
				currentUrl = baseUrl + nextEle.attr("href");
				// A joined url that does not contain "html" also stops paging, but currentUrl
				// still keeps that new value.
				if(!currentUrl.contains("html")) {
					setNoMorePages();
				}
			} else {
				setNoMorePages();
			}
			return items;
		}
		
		TopicItem parseItem(org.jsoup.nodes.Element element) {
			TopicItem item = new TopicItem();
			// absUrl resolves the href against the document's base url, so a relative link becomes
			// a full url.
			item.url = element.select("a").first().absUrl("href");
			item.title = element.select("h5").first().text();
			item.imageUrl = element.select("img").first().attr("src");
			item.brief = element.select("p").first().text();
			// The time element is optional per item. Without it, the date stays unset.
			try {
				item.date = element.select("time").first().text();
			} catch (Exception e) {
			}
			return item;
		}
		
	}

	@Override
	public TopicListAdapter initPageFrame() {
		return new DYSYTopicListView(this);
	}
	
}
