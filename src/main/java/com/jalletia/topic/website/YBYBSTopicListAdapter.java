/*
 * Loads topic entries one page per call by parsing list HTML with jsoup, turning each dl under
 * div.la_ls1 into a TopicItem. A tapped entry opens in YBYBSTopicContentActivity. The pageUrl
 * field carries the next page's address between requestData calls, so page 0 must be requested
 * first to seed it.
 */
package com.jalletia.topic.website;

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

public class YBYBSTopicListAdapter extends TopicListAdapter {

	public YBYBSTopicListAdapter(Context context) {
		super(context);
	}

	@Override
	public Object requestData(String url, int page) {
		// Page 0 restarts paging from the given URL; later pages reuse the address saved by the
		// previous call.
		if (page == 0) {
			pageUrl = url;
		}
		HtmlParser    parser = new HtmlParser(pageUrl, true);
		Document        dom  = parser.getDocument();
		// Assumes the page has a div.main; entries are read in document order from its dl
		// children.
		Element         root = dom.select("div.main").first();
		Elements          es = root.select("div.la_ls1 > dl");
		int            count = es.size();
		ArrayList<TopicItem> result = new ArrayList<TopicItem>();
		for (int i = 0; i < count; i++) {
			Element cn = es.get(i);
			result.add(parseItem(cn));
		}
		//
		// 获取下一页
		//
		root   = dom.select("a:contains(下一页)").first();
		if (root != null && root.hasAttr("href")) {
			// The href is appended to the original url argument, not to pageUrl, so a url of base/
			// and an href of p2.html give base/p2.html. Without such a link, paging ends.
			pageUrl =  url + root.attr("href");
		} else {
			setNoMorePages();
		}
		return result;
	}
	
	//
	// 解析条目
	//
	TopicItem parseItem(Element i) {
		// Reads the first h4 > a for address and title, then the first img src and the first p
		// text; the dl must contain each of these.
		TopicItem result = new TopicItem();
		Element    link  = i.select("h4 > a").first();
		result.content   = link.attr("href");
		result.title     = link.text();
		result.imageUrl  = i.select("img").first().attr("src");
		result.brief     = i.select("p").get(0).text();
		return result;
	}
	
	//
	// 点击事件
	//
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		TopicItem item = (TopicItem) getItem(position);
		// The title goes into the page args, and the entry's href is added under the url
		// string-resource key.
		Bundle args = YBYBSTopicContentActivity.createPageArgs(item.title);
		args.putString(AppUtil.getString2(R.string.url), item.content);
		AppUtil.startActivity2(getContext(), YBYBSTopicContentActivity.class, args);
	}
	
	//
	// 当前解析的URL
	//
	String pageUrl;
}
