/*
 * Content page for one video topic. It parses the topic URL with HtmlParser, takes the inner HTML
 * of the first div.mplay-bg element as the article body, and uses the current page title as the
 * heading. The page number is not read, and processContent returns its input unchanged.
 */
package com.jalletia.video_topic;

import com.jalletia.topic.TopicContentFormatter.ArticleContent;
import com.jalletia.util.HtmlParser;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class DYSPJCWYVideoTopicContentActivity extends VideoTopicContentActivity {
	@Override
	public ArticleContent loadTopic(String url, int page) throws Exception {
		ArticleContent article = new ArticleContent();
		HtmlParser parser = new HtmlParser(url, true);
		Document doc = parser.getDocument();
		article.title = getPageTitle();
		Element child = doc.select("div.mplay-bg").first();
		article.content = child.html();
		return article;
	}

	@Override
	public String processContent(String url) {
		return url;
	}
}
