/*
 * Shows one article as a topic content page. onCreate registers an MFContentPage, prepareSource
 * passes the URL through unchanged, and parsePage fetches and parses the HTML, taking the title
 * and time from the div.publicTitle header and the body from div.article-conts.
 */
package com.jalletia.qmqz.topic;

import android.os.Bundle;

import com.jalletia.topic.TopicContentActivity;
import com.jalletia.topic.TopicPage;
import com.jalletia.util.HtmlParser;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class MFTopicContentActivity extends TopicContentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addContentPage(new MFContentPage(this));
	}
	
	@Override
	public String prepareSource(String url) {
		return url;
	}
	
	@Override
	public TopicPage.Result parsePage(String url, int page) throws Exception {
		TopicPage.Result result = new TopicPage.Result();
		Document document = new HtmlParser(url, true).parse();
		Element summary = document.select("div.publicTitle").first();
		try {
			result.title = summary.select("h1").first().text();
			// The time is the full text of the first span containing the label, so the label stays
			// in the value.
			result.time = summary.select("span:contains(时间)").first().text();
		}
		catch (Exception e) {
			// If only the time span is missing, this also replaces an h1 title that was already
			// parsed.
			result.title = getPageTitle();
		}
		Element content = document.select("div.article-conts").first();
		// strip the gift-group promotion from the article body
		Elements pees = content.select(":contains(礼包福利群)");
		if (pees != null) {
			pees.remove();
		}
		result.content = content.html();
		return result;
	}
}
