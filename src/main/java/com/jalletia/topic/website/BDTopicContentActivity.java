/*
 * Turns a fetched article page into ArticleContent. The title comes from the page arguments, the
 * date from the third span.info-item, and the body from the first div.doc-content. The body then
 * has its links escaped and two closing phrases passed through removeFromText. processContent
 * returns its input unchanged, and onCreate installs BDContentLoader as the web listener.
 */
package com.jalletia.topic.website;

import android.os.Bundle;

import com.jalletia.topic.TopicContentActivity;
import com.jalletia.topic.TopicContentFormatter;
import com.jalletia.util.HtmlParser;

import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class BDTopicContentActivity extends TopicContentActivity {

	@Override
	protected void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setWebListener(new BDContentLoader(this));
	};
	
	@Override
	public String processContent(String html) {
		return html;
	}

	@Override
	public TopicContentFormatter.ArticleContent loadTopic(String html, int pageIndex) throws Exception {
		TopicContentFormatter.ArticleContent data = new TopicContentFormatter.ArticleContent();
		HtmlParser htmlParser = new HtmlParser(html);
		org.jsoup.nodes.Document document = htmlParser.getDocument();
		data.title = getPageTitle();
		// The date is optional: with fewer than three info spans, get(2) throws, the catch
		// swallows it, and the date stays unset.
		try {
			Elements elements = document.select("span.info-item");
			org.jsoup.nodes.Element element = elements.get(2);
			data.date = element.text();
		} catch (Exception e) {
		}
		// The content lookup is not guarded. If there is no div.doc-content, first() returns null,
		// html() throws, and the exception leaves loadTopic.
		org.jsoup.nodes.Element contentElement = document.select("div.doc-content").first();
		String html2 = contentElement.html();
		data.content = escapeHref(html2);
		data.content = removeFromText(data.content, "以上就是");
		data.content = removeFromText(data.content, "以上内容就是");
		return data;
	}
	
}
