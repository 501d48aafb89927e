package com.jalletia.topic.website;

import android.os.Bundle;

import com.jalletia.topic.TopicContentActivity;
import com.jalletia.topic.TopicContentParser;
import com.jalletia.topic.TopicListBase;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.R;
import com.jalletia.util.ResourceUtil;

import org.jsoup.nodes.Document;

public class DYSYTopicContentActivity extends TopicContentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLoader(new DYSYContentLoader(this));
	}

	@Override
	public String formatContent(String html) {
		return html;
	}
	
	String pageUrl;

	@Override
	public TopicContentParser.TopicContentData parseContent(String html, int pageIndex) throws Exception {
		// The base url is recorded only on the first page, and later pages reuse it.
		if(pageIndex==0) {
			pageUrl = TopicListBase.getBaseUrl(html);
		}
		TopicContentParser.TopicContentData data = new TopicContentParser.TopicContentData();
		HtmlParser htmlParser = new HtmlParser(html);
		org.jsoup.nodes.Document document = htmlParser.getDocument();
		data.title = getTopicTitle();
		// The clock span is optional. Without it, info stays unset.
		try {
			data.info = document.select("span.clock_c").first().text();
		} catch (Exception e) {
		}
		org.jsoup.nodes.Element contentElement = document.select("div.cont").first();
		// Tables and download blocks are removed from the content before its html is taken.
		org.jsoup.select.Elements elements = contentElement.select("table.ke-zeroborder, div.game_down");
		if(elements!=null) {
			elements.remove();
		}
		String html2 = contentElement.html();
		// Text is cut from the "more" plus game-name phrase onward, before the html is formatted.
		data.content = removeFrom(html2, "更多"+ResourceUtil.getString(R.string.game_name));
		data.content = formatHtml(data.content);
		return data;
	}
	
}
