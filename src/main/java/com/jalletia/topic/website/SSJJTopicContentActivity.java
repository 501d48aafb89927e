package com.jalletia.topic.website;

import android.os.Bundle;

import com.jalletia.topic.TopicContentActivity;
import com.jalletia.topic.TopicContentFormatter.ArticleContent;
import com.jalletia.util.HtmlParser;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class SSJJTopicContentActivity extends TopicContentActivity
{

	@Override protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setWebListener(new SSJJTopicUrlListener(this));
	}

	@Override public String processContent(String content)
	{
		return escapeHref(content);
	}

	/**
	 * Title and date are optional: any failure reading them falls back to getPageTitle() with
	 * no date. The div.wz_text block is required, and a page without it fails this method.
	 */
	@Override public ArticleContent loadTopic(String url, int layoutId) throws Exception
	{
		ArticleContent article = new ArticleContent();
		Document doc = new HtmlParser(url).getDocument();
		
		Element element = null;
		try
		{
			element = doc.select("div.leftbar").first();
			article.title = element.select("h1").first().text();
			article.date = element.select("li.fut_1").first().text();
		}
		catch(Exception e)
		{
			article.title = getPageTitle();
		}
		
		element = doc.select("div.wz_text").first();
		// Bordered tables and the "点击返回" strong tags are removed before the HTML is taken, so they
		// never reach the article content.
		Elements elements = element.select(
				"table[style^=BORDER-COLLAPSE], strong:contains(点击返回)");
		if(elements != null)
			elements.remove();
		
		article.content = 
				removeFromText(element.html(),"更多全民枪战");
		return article;
	}
	
}
