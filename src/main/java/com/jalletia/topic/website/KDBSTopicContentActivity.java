package com.jalletia.topic.website;

import android.os.Bundle;

import com.jalletia.topic.TopicContentActivity;
import com.jalletia.topic.TopicContentParser;
import com.jalletia.util.HtmlParser;

public class KDBSTopicContentActivity extends TopicContentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLoader(new KDBSContentLoader(this));
	}

	@Override
	public String formatContent(String html) {
		html = formatHtml(html);
		return html;
	}
	
	@Override
	public TopicContentParser.TopicContentData parseContent(String html, int pageIndex) throws Exception {
		TopicContentParser.TopicContentData data = new TopicContentParser.TopicContentData();
		HtmlParser htmlParser = new HtmlParser(html);
		org.jsoup.nodes.Document document = htmlParser.getDocument();
		// The title falls back to the topic title when there is no h1. The info and body divs must
		// exist, or this method throws.
		org.jsoup.nodes.Element element = document.select("div[id=topic_common_main_v2]").first();
		try {
			data.title = element.select("h1").first().text();
		} catch (Exception e) {
			data.title = getTopicTitle();
		}
		// Info uses the same formatting as the list items.
		data.info = KDBSTopicListActivity.KDBSTopicListView.formatInfo(element.select("div.info").first().text());
		data.content = element.select("div.body").first().html();
		return data;
	}
	
}
