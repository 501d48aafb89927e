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
		// Title and date are optional: a failure falls back to getDefaultTitle(). The
		// div.news_neirong block is required.
		Element element = doc.f("div.newstextleft").k();
		Element title, date;
		try {
			title = element.f("h1").k();
			date = element.f("span").k();
			article.title = title.E();
			article.date = date.E();
		} catch (Exception e) {
			article.title = getDefaultTitle();
		}
		
		element = doc.f("div.news_neirong").k();
		article.content = element.L();
		
		return article;
	}


}
