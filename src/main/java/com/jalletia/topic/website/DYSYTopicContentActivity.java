/*
 * Turns a fetched article page into ArticleContent. The title comes from the page arguments, the
 * optional date from span.clock_c, and the body from the first div.cont. Before the html is taken,
 * table.ke-zeroborder and div.game_down blocks are removed from div.cont. The text from "更多" plus
 * the game name is then passed to removeFromText, and links are escaped. onCreate installs
 * DYSYContentLoader.
 */
package com.jalletia.topic.website;

import android.os.Bundle;

import com.jalletia.topic.TopicContentActivity;
import com.jalletia.topic.TopicContentFormatter;
import com.jalletia.topic.TopicListAdapter;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.R;
import com.jalletia.util.AppUtil;

import org.jsoup.nodes.Document;

public class DYSYTopicContentActivity extends TopicContentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setWebListener(new DYSYContentLoader(this));
	}

	@Override
	public String processContent(String html) {
		return html;
	}
	
	String pageUrl;

	@Override
	public TopicContentFormatter.ArticleContent loadTopic(String html, int pageIndex) throws Exception {
		// pageUrl is computed only for the first page and kept as it is for later pages.
		if(pageIndex==0) {
			pageUrl = TopicListAdapter.stripLastPathSegment(html);
		}
		TopicContentFormatter.ArticleContent data = new TopicContentFormatter.ArticleContent();
		HtmlParser htmlParser = new HtmlParser(html);
		org.jsoup.nodes.Document document = htmlParser.getDocument();
		data.title = getPageTitle();
		try {
			data.date = document.select("span.clock_c").first().text();
		} catch (Exception e) {
		}
		org.jsoup.nodes.Element contentElement = document.select("div.cont").first();
		// The matched blocks are detached from the tree before html() is read, so they do not
		// appear in the content.
		org.jsoup.select.Elements elements = contentElement.select("table.ke-zeroborder, div.game_down");
		if(elements!=null) {
			elements.remove();
		}
		String html2 = contentElement.html();
		// This text step runs on the raw inner html, before escapeHref.
		data.content = removeFromText(html2, "更多"+AppUtil.getString2(R.string.game_name));
		data.content = escapeHref(data.content);
		return data;
	}
	
}
