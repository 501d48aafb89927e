package com.jalletia.topic.website;

import android.os.Bundle;

import com.jalletia.topic.TopicContentActivity;
import com.jalletia.topic.TopicContentParser;
import com.jalletia.util.HtmlParser;
import com.jalletia.video_topic.VideoTopicContentActivity;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class YXWTopicContentActivity extends TopicContentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLoader(new YXWContentLoader(this));
	}

	@Override
	public String formatContent(String html) {
		return html;
	}

	@Override
	public TopicContentParser.TopicContentData parseContent(String html, int pageIndex) throws Exception {
		TopicContentParser.TopicContentData data = new TopicContentParser.TopicContentData();
		// The page is parsed as GBK.
		HtmlParser htmlParser = new HtmlParser(html, "GBK");
		org.jsoup.nodes.Document document = htmlParser.getDocument();
		// Info is the first paragraph under the title, cut at "来源". If that fails, the title is
		// still set and info stays unset.
		try {
			data.title = getTopicTitle();
			Elements elements = document.select("div[id=nArticle_title] > p");
			org.jsoup.nodes.Element contentElement = elements.first();
			String text = contentElement.text();
			data.info = removeFrom(text, "来源");
		} catch (Exception e) {
			data.title = getTopicTitle();
		}
		org.jsoup.nodes.Element contentElement = document.select("div.detailTxt").first();
		// Two passes: object tags that have params first, then embed tags in the re-parsed result.
		// Both are replaced as Youku video nodes.
		data.content = replaceVideoNodes(this, contentElement, VideoTopicContentActivity.VideoNodeType.TYPE_YOUKU, "object:has(param)", new YXWObjectVideoHandler(this));
		data.content = replaceVideoNodes(this, Jsoup.parse(data.content), VideoTopicContentActivity.VideoNodeType.TYPE_YOUKU, "embed[src]", new YXWEmbedVideoHandler(this));
		data.content = formatHtml(data.content);
		// The pager block is appended after formatting, so it skips formatHtml. Its relative hrefs
		// get the site host prefixed.
		org.jsoup.nodes.Element pageElement = document.select("div[id=pages]").first();
		if(pageElement!=null) {
			String pageHtml = pageElement.outerHtml();
			pageHtml = pageHtml.replace("href=\"", "href=\"http://www.yxdown.com");
			data.content += pageHtml;
		}
		return data;
	}
	
	public static boolean isYxdownPage(String url) {
		return url.matches("http://www\\.yxdown\\.com/[a-z]+/[0-9_]+\\.html");
	}
	
}
