/*
 * Loads video article pages of two URL forms into ArticleContent. loadTopic picks a parser by URL:
 * the www form goes to parseVideoPage, the m form to parseArticleVideoPage, and any other URL
 * returns null. Both parsers read a date and take a content block without div[id=video1]. They
 * then resolve script video nodes in two passes, each with its own node type and player parser,
 * and pass the HTML through removeFromText. isVideoUrl offers the same URL test to other classes.
 */
package com.jalletia.topic.website;

import android.os.Bundle;

import com.jalletia.topic.TopicContentActivity;
import com.jalletia.topic.TopicContentFormatter.ArticleContent;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.TextUtil;
import com.jalletia.video_topic.VideoTopicContentActivity.VideoNodeType;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class YXBTopicContentActivity extends TopicContentActivity
{
	@Override protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setWebListener(new YXBTopicUrlListener(this));
	}
	
	@Override 
	public ArticleContent loadTopic(String url, int layoutId) throws Exception
	{
		return isWwwVideoUrl(url) ? parseVideoPage(url) :
				isMobileVideoUrl(url) ? parseArticleVideoPage(url) : null;
	}
	
	ArticleContent parseVideoPage(String url)
	{
		ArticleContent article = new ArticleContent();
		Document doc = new HtmlParser(url).getDocument();
		Element el;
		
		try
		{
			// The title is always the default here. Only the date is parsed, taken from the inner
			// HTML between ">" and "&nbsp".
			article.title = getPageTitle();
			el = doc.select("div.title > p > i").first();
			article.date = TextUtil.substringBetween(el.outerHtml(), ">", "&nbsp");
		}
		catch(Exception e)
		{
			article.title = getPageTitle();
		}
		
		// div.vbd is required. The first pass returns an HTML string, so it is parsed again with
		// Jsoup before the second pass runs with the other node type.
		el = doc.select("div.vbd").first();
		el.select("div[id=video1]").remove();
		article.content = resolveVideoNodes(this, el,
				VideoNodeType.TYPE_YOUKU,"script",
				new YXBTopicPlayerParserTwo(this));
		
		article.content = resolveVideoNodes(this, Jsoup.parse(article.content),
				VideoNodeType.TYPE_TENCENT, "script", 
				new YXBTopicPlayerParserOne(this));
		
		article.content = removeFromText(article.content, "以上");
		return article;
	}
	
	ArticleContent parseArticleVideoPage(String url)
	{
		ArticleContent article = new ArticleContent();
		Document doc = new HtmlParser(url).getDocument();
		Element el;
		
		try
		{
			article.title = getPageTitle();
			// Unlike parseVideoPage, the date here is the span's plain text, with no cutting of
			// its HTML.
			el = doc.select("div.title > p > span").first();
			article.date = el.text();
		}
		catch(Exception e)
		{
			article.title = getPageTitle();
		}
		
		// div.article is required, and a page without it throws here.
		el = doc.select("div.article").first();
		el.select("div[id=video1]").remove();
		
		article.content = resolveVideoNodes(this, el,
				VideoNodeType.TYPE_YOUKU,"script",
				new YXBTopicPlayerParserThree(this));
		
		article.content = resolveVideoNodes(this, Jsoup.parse(article.content),
				VideoNodeType.TYPE_TENCENT, "script", 
				new YXBTopicPlayerParserFour(this));
		
		article.content = removeFromText(article.content, "以上");
		return article;
	}
	
	private static boolean isWwwVideoUrl(String url)
	{
		// The whole URL must match: a path under /mj/ with a name of digits and underscores before
		// html.
		return url.matches("http://www\\.yxbao\\.com/mj/[0-9_]*.html");
	}
	
	private static boolean isMobileVideoUrl(String url)
	{
		return url.matches("http://m\\.yxbao\\.com/mj/[0-9_]*.html");
	}

	public static boolean isVideoUrl(String url)
	{
		return
				isWwwVideoUrl(url) ||
				isMobileVideoUrl(url);
	}

	@Override public String processContent(String tmpstr) {
		return escapeHref(tmpstr);
	}
}
