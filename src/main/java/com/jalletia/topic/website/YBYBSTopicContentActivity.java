/*
 * Loads an article page into an ArticleContent and installs YBYBSTopicUrlListener for link
 * handling. loadTopic reads the title and date from div.la_article. It takes div.article_box as
 * the body after removing some tables. processContent then escapes the links in the stored HTML.
 */
package com.jalletia.topic.website;

import android.os.Bundle;

import com.jalletia.topic.TopicContentActivity;
import com.jalletia.topic.TopicContentFormatter.ArticleContent;
import com.jalletia.util.HtmlParser;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class YBYBSTopicContentActivity extends TopicContentActivity {
	
	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setWebListener(new YBYBSTopicUrlListener(this));
	}
	
	
	@Override public String processContent(String content) {
		return escapeHref(content);
	}




	@Override
	public ArticleContent loadTopic(String url, int layoutId) throws Exception {
		ArticleContent article = new ArticleContent();

		Document doc = new HtmlParser(url,true).getDocument();
		Element root = doc.select("div.la_article").first();
	
		Element title, date;
		// Title and date are optional: a failure falls back to getPageTitle() with no date.
		try {
			title = root.select("b").first();	
			date = root.select("span:contains(时间)").first();
			article.title = title.text();
			article.date = date.text();
		} catch (Exception e) {
			article.title = getPageTitle();
		}
		
		// div.article_box is required, and a page without it throws. Every table with a descendant
		// whose text contains 18183 is removed before the body HTML is read.
		Element base = doc.select("div.article_box").first();
		Elements els = base.select("table:has(:contains(18183))");
		if(els != null)els.remove();
		
		article.content = base.html();
		return article;
	}

	

}
