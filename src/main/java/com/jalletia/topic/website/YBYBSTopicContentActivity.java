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
		Element root = doc.f("div.la_article").k();
	
		Element title, date;
		// Title and date are optional: a failure falls back to getDefaultTitle() with no date.
		try {
			title = root.f("b").k();	
			date = root.f("span:contains(时间)").k();
			article.title = title.E();
			article.date = date.E();
		} catch (Exception e) {
			article.title = getDefaultTitle();
		}
		
		Element base = doc.f("div.article_box").k();
		// Tables containing "18183" are removed before the article HTML is taken. The
		// div.article_box block is required.
		Elements els = base.f("table:has(:contains(18183))");
		if(els != null)els.i();
		
		article.content = base.L();
		return article;
	}

	

}
