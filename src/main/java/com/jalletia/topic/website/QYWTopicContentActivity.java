/*
 * Loads one article page and turns it into a title, a date and cleaned HTML content for the shared
 * topic viewer. loadTopic fetches and parses the page, and matchesPageUrl tells whether a link
 * points at an article page.
 */
package com.jalletia.topic.website;

import android.os.Bundle;

import com.jalletia.topic.TopicContentActivity;
import com.jalletia.topic.TopicContentFormatter;
import com.jalletia.util.HtmlParser;
import com.jalletia.video_topic.VideoTopicContentActivity;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class QYWTopicContentActivity extends TopicContentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This runs after super.onCreate, so the base activity is fully set up before the handler
		// is attached.
		this.setWebListener(new QYWContentHandler(this));
	}
	
	@Override
	public String processContent(String fixUrl){
		return escapeHref(fixUrl);
	}
	
	@Override
	public TopicContentFormatter.ArticleContent loadTopic(String fixedUrl,int pageNum) throws Exception{
		TopicContentFormatter.ArticleContent cp = new TopicContentFormatter.ArticleContent();
		HtmlParser hp = new HtmlParser(fixedUrl);
		Document doc = hp.getDocument();
		
		org.jsoup.nodes.Element infoDiv = doc.select("div.p-text").first();
		try {
			// If the info block or date span is missing, the exception is swallowed and the date
			// stays unset instead of failing the load.
			org.jsoup.nodes.Element dateSpan = infoDiv.select("span:contains(时间)").first();
			cp.date = dateSpan.text();
		}catch(Exception e){}
		cp.title = getPageTitle();
		
		// Youku embeds are replaced first, then Tencent ones in the re-parsed result.
		org.jsoup.nodes.Element contentDiv = doc.select("div.p-text-con").first();
		cp.content = resolveVideoNodes(this, contentDiv, VideoTopicContentActivity.VideoNodeType.TYPE_YOUKU, "object > embed[src*=youku]", new QYWYoukuVideoHandler(this));
		// The second pass parses the HTML string that the first pass produced, so both kinds of
		// embed are rewritten into one result.
		cp.content = resolveVideoNodes(this, Jsoup.parse(cp.content), VideoTopicContentActivity.VideoNodeType.TYPE_TENCENT, "object > embed[src*=qq.com]", new QYWTencentVideoHandler(this));
		cp.content = removeFromText(cp.content, "以上就是");
		
		return cp;
	}
	
	public static boolean matchesPageUrl(String baseUrl,String url){
    	// baseUrl becomes part of a regular expression: baseUrl + "2015/123.html" matches, while
    	// baseUrl + "news/1.html" does not.
    	return url.matches(baseUrl + "[0-9]+/[0-9]+.html"); 
    }
}
