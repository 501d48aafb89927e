package com.jalletia.topic.website;

import android.os.Bundle;

import com.jalletia.topic.TopicContentActivity;
import com.jalletia.topic.content.ContentPage;
import com.jalletia.util.HtmlParser;
import com.jalletia.video_topic.VideoTopicContentActivity;

import org.jsoup.nodes.Document;

public class QYWTopicContentActivity extends TopicContentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentHandler(new QYWContentHandler(this));
	}
	
	@Override
	public String processContent(String fixUrl){
		return normalizeUrl(fixUrl);
	}
	
	@Override
	public ContentPage parseContentPage(String fixedUrl,int pageNum) throws Exception{
		ContentPage cp = new ContentPage();
		HtmlParser hp = new HtmlParser(fixedUrl);
		Document doc = hp.getDocument();
		
		org.jsoup.nodes.f infoDiv = doc.f("div.p-text").k();
		try {
			org.jsoup.nodes.f dateSpan = infoDiv.f("span:contains(时间)").k();
			cp.date = dateSpan.E();
		}catch(Exception e){}
		cp.title = getTopicTitle();
		
		// Youku embeds are replaced first, then Tencent ones on the same div; the second result
		// overwrites cp.content, so it must also contain the first replacement.
		org.jsoup.nodes.f contentDiv = doc.f("div.p-text-con").k();
		cp.content = replaceVideoNodes(this, contentDiv, VideoTopicContentActivity.VideoNodeType.TYPE_YOUKU, "object > embed[src*=youku]", new QYWYoukuVideoHandler(this));
		cp.content = replaceVideoNodes(this, contentDiv, VideoTopicContentActivity.VideoNodeType.TYPE_TENCENT, "object > embed[src*=qq.com]", new QYWTencentVideoHandler(this));
		// Content is cut at the first "以上就是" marker, dropping the trailing summary text.
		cp.content = truncateAtMarkers(cp.content, new String[]{"以上就是"});
		
		return cp;
	}
	
	/**
	 * baseUrl is used as a regex, so dots or other metacharacters in it match loosely; e.g. base +
	 * "12/345.html" matches.
	 */
	public static boolean matchesPageUrl(String baseUrl,String url){
    	return url.matches(baseUrl + "[0-9]+/[0-9]+.html"); 
    }
}
