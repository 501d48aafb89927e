/*
 * Paged list of topic links scraped from a site's list pages. requestData loads the page held in
 * currentUrl and turns each list entry into a TopicItem via parseItem. It then stores the
 * next-page link for the following call. onItemClick opens the chosen item's absolute link in
 * GWTopicContentActivity.
 */
package com.jalletia.qmqz.topic;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.topic.TopicListAdapter;
import com.jalletia.util.AppUtil;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.R;

import java.util.ArrayList;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class GWTopicListAdapter extends TopicListAdapter {
	public static final String BASE_URL = "http://ca.yingxiong.com";
	/**
	 * URL of the page the next requestData call will load; set from the argument on page 0 and
	 * advanced to the next-page link after each load.
	 */
	String currentUrl;

	public GWTopicListAdapter(Context context) {
		super(context);
		setUseBriefContainer(true);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View convertView,int pos, long id) {
		TopicItem item=(TopicItem)getItem(pos);
		Bundle bundles = GWTopicContentActivity.createPageArgs(item.title);
		bundles.putString(AppUtil.getString2(R.string.url), item.content);
		AppUtil.startActivity2(getContext(), GWTopicContentActivity.class,bundles);
	}

	@Override
	public Object requestData(String url, int pageIndex) {
		// Later pages ignore the url argument and follow the link saved by the previous call, so
		// calls must run in page order starting at 0.
		if(pageIndex==0)
			currentUrl=url;
		HtmlParser parser=new HtmlParser(currentUrl);
		Document doc = parser.getDocument();

		Elements topics = doc.select("ul.a_listcon > li");
		int len=topics.size();
		TopicItem item;
		ArrayList<TopicItem> items=new ArrayList<TopicItem>();
		for (int i = 0; i < len; i++) {
			item=parseItem(topics.get(i));
			items.add(item);
		}
		
		Element link = doc.select("a:contains(下一页)").first();
		if (link!=null && link.hasAttr("href")) {
			String nextUrl = BASE_URL + link.attr("href");
			// A next link that points back at the page just loaded marks the last page, e.g. a
			// final page whose next-page link is its own address.
			if(nextUrl.equals(currentUrl))
				setNoMorePages();
			currentUrl = nextUrl;
		} else {
			setNoMorePages();//stop seeking for the next page
		}
		return items;
	}
	
	TopicItem parseItem(Element topic){
		TopicItem item=new TopicItem();
		Element link = topic.select("a").first();
		Element date = link.select("em").first();
		item.date=date.text();
		// The date element is removed before link.text() so the title excludes the date text.
		date.remove();
		item.content = BASE_URL + link.attr("href");
		item.title = link.text();
		return item;
	}

}
