/*
 * Shows one article as a topic content page, parsed from its HTML into a title, time and body.
 * Unlike the MF variant, prepareSource passes the URL through TopicContentActivity.getPage first.
 * The title, time and body are all looked up inside the first div.main.
 */
package com.jalletia.qmqz.topic;

import android.os.Bundle;

import com.jalletia.topic.TopicContentActivity;
import com.jalletia.topic.TopicPage;
import com.jalletia.util.TextUtil;
import com.jalletia.util.HtmlParser;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class SSJJTopicContentActivity extends TopicContentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addContentPage(new SSJJContentPage(this));
	}
	
	@Override
	public String prepareSource(String url) {
		return TopicContentActivity.getPage(url);
	}
	
	@Override
	public TopicPage.Result parsePage(String url, int page) throws Exception {
		TopicPage.Result result = new TopicPage.Result();
		Document document = new HtmlParser(url).parse();
		// writes the parsed page to external storage
		TextUtil.writeFile("/mnt/sdcard/1.txt", document.html());
		Element summary = document.select("div.main").first();
		try {
			result.title = summary.select("h1").first().text();
			// If the h1 or li.fut_1 is missing, the catch replaces even an already parsed title
			// with the page title, and the time stays unset.
			result.time = summary.select("li.fut_1").first().text();
		}
		catch (Exception e) {
			result.title = getPageTitle();
		}
		Element content = summary.select("div.wz_text").first();
		// strip the navigation table and the "back" link from the article body
		Elements pees = content.select("table[style^=BORDER-COLLAPSE], strong:contains(点击返回)");
		if (pees != null) {
			pees.remove();
		}
		result.content = content.html();
		return result;
	}
}
