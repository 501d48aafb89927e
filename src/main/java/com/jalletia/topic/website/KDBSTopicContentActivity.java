/*
 * Turns a fetched article page into ArticleContent, reading everything from the first
 * div#topic_common_main_v2. The title is its first h1, or the page title if that lookup throws.
 * The date is its div.info text passed through KDBSTopicListView.formatInfo, and the body is the
 * html of its div.body. processContent escapes links before display.
 */
package com.jalletia.topic.website;

import android.os.Bundle;

import com.jalletia.topic.TopicContentActivity;
import com.jalletia.topic.TopicContentFormatter;
import com.jalletia.util.HtmlParser;

public class KDBSTopicContentActivity extends TopicContentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setWebListener(new KDBSContentLoader(this));
	}

	@Override
	public String processContent(String html) {
		html = escapeHref(html);
		return html;
	}
	
	@Override
	public TopicContentFormatter.ArticleContent loadTopic(String html, int pageIndex) throws Exception {
		TopicContentFormatter.ArticleContent data = new TopicContentFormatter.ArticleContent();
		HtmlParser htmlParser = new HtmlParser(html);
		org.jsoup.nodes.Document document = htmlParser.getDocument();
		// Only the title lookup is guarded. A missing main div, div.info or div.body makes a later
		// call throw out of loadTopic.
		org.jsoup.nodes.Element element = document.select("div[id=topic_common_main_v2]").first();
		try {
			data.title = element.select("h1").first().text();
		} catch (Exception e) {
			data.title = getPageTitle();
		}
		data.date = KDBSTopicListActivity.KDBSTopicListView.formatInfo(element.select("div.info").first().text());
		data.content = element.select("div.body").first().html();
		return data;
	}
	
}
