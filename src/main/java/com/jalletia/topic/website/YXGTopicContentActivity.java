/*
 * Loads an article page into ArticleContent and installs YXGTopicUrlListener. loadTopic takes the
 * title and date from the first h1 and first span of div.newstextleft. It takes the body as the
 * inner HTML of div.news_neirong, and processContent then escapes the links in that HTML.
 */
package com.jalletia.topic.website;

import android.os.Bundle;

import com.jalletia.topic.TopicContentActivity;
import com.jalletia.topic.TopicContentFormatter.ArticleContent;
import com.jalletia.util.HtmlParser;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class YXGTopicContentActivity extends TopicContentActivity {
	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setWebListener(new YXGTopicUrlListener(this));
	}
	
	@Override public String processContent(String content) {
		return escapeHref(content);
	}
	
	@Override
	public ArticleContent loadTopic(String url, int layoutId) throws Exception {
		ArticleContent article = new ArticleContent();
		Document doc = new HtmlParser(url).getDocument();
		// Title and date are optional: a failure falls back to getPageTitle(). The
		// div.news_neirong block is required.
		Element element = doc.select("div.newstextleft").first();
		Element title, date;
		try {
			title = element.select("h1").first();
			date = element.select("span").first();
			article.title = title.text();
			article.date = date.text();
		} catch (Exception e) {
			article.title = getPageTitle();
		}
		
		// The body is kept whole, and no elements are removed before html() is read.
		element = doc.select("div.news_neirong").first();
		article.content = element.html();
		
		return article;
	}


}
