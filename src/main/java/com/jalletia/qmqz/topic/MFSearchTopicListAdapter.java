/*
 * Paged search results scraped from list pages whose addresses end in a page number. requestData
 * builds the address for the given page and turns each li under the first div.mod-guide-bd into a
 * TopicItem. It stops paging when no next-page link with an href is found. Clicks open the item
 * link in MFTopicContentActivity.
 */
package com.jalletia.qmqz.topic;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.qmqz.R;
import com.jalletia.topic.TopicListAdapter;
import com.jalletia.topic.website.MFTopicContentActivity;
import com.jalletia.util.AppUtil;
import com.jalletia.util.HtmlParser;

import java.util.ArrayList;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class MFSearchTopicListAdapter extends TopicListAdapter {

	public MFSearchTopicListAdapter(Context context) {
		super(context);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View convertView, int pos, long id) {
		TopicItem item=(TopicItem)getItem(pos);
		Bundle bundles=MFTopicContentActivity.createPageArgs(item.title);
		bundles.putString(AppUtil.getString2(R.string.url), item.content);
		AppUtil.startActivity2(getContext(), MFTopicContentActivity.class,bundles);
	}

	@Override
	public Object requestData(String url, int pageIndex) {
		// Page numbers in the address are 1-based: pageIndex 0 with url "a" loads "a-1.html", and
		// pageIndex 2 loads "a-3.html".
		url=String.format("%s-%d.html",url,pageIndex+1);
		HtmlParser parser = new HtmlParser(url,true);
		Document doc = parser.getDocument();
		Elements topics = doc.select("div.mod-guide-bd").first().select("li");
		int len = topics.size();
		TopicItem item;
		ArrayList<TopicItem> items = new ArrayList<TopicItem>();
		for (int i = 0; i < len; i++) {
			item = parseItem(topics.get(i));
			items.add(item);
		}
		Element link = doc.select("a:contains(下一页)").first();
		if (link == null || !link.hasAttr("href")) {
			setNoMorePages();// stop seeking for the next page
		}

		return items;
	}

	TopicItem parseItem(Element topic){
		TopicItem item=new TopicItem();
		Element link = topic.select("dt > a").first();
		// The href is stored as it appears, with no base address added.
		item.content = link.attr("href");
		item.title = link.text();
		// Every item gets the same fixed image address.
		item.imageUrl="http://pic2.mofang.com/2015/0121/20150121050412608.jpg/260x146";
		item.brief=topic.select("dd").get(0).text();
		
		Elements spans=topic.select("span");
		// An entry with no span makes first() return null; the exception is swallowed and date
		// stays unset.
		try {
			item.date = spans.first().text();
		} catch (Exception e) {
		}
		return item;
	}

}
