/*
 * Turns a fetched GBK page into ArticleContent. The title comes from the page arguments, and the
 * date is the first p under div#nArticle_title passed through removeFromText with "来源". The body
 * of div.detailTxt goes through two video-resolving passes, first for objects with params and then
 * for embed[src], after which links are escaped and the div#pages pager is appended. isYxdownPage
 * tests whether a url has this site's article shape.
 */
package com.jalletia.topic.website;

import android.os.Bundle;

import com.jalletia.topic.TopicContentActivity;
import com.jalletia.topic.TopicContentFormatter;
import com.jalletia.util.HtmlParser;
import com.jalletia.video_topic.VideoTopicContentActivity;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class YXWTopicContentActivity extends TopicContentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setWebListener(new YXWContentLoader(this));
	}

	@Override
	public String processContent(String html) {
		return html;
	}

	@Override
	public TopicContentFormatter.ArticleContent loadTopic(String html, int pageIndex) throws Exception {
		TopicContentFormatter.ArticleContent data = new TopicContentFormatter.ArticleContent();
		// The page is decoded as GBK, not with the default charset.
		HtmlParser htmlParser = new HtmlParser(html, "GBK");
		org.jsoup.nodes.Document document = htmlParser.getDocument();
		// The title is set in both branches, so only the date depends on the title block being
		// present.
		try {
			data.title = getPageTitle();
			Elements elements = document.select("div[id=nArticle_title] > p");
			org.jsoup.nodes.Element contentElement = elements.first();
			String text = contentElement.text();
			data.date = removeFromText(text, "来源");
		} catch (Exception e) {
			data.title = getPageTitle();
		}
		org.jsoup.nodes.Element contentElement = document.select("div.detailTxt").first();
		data.content = resolveVideoNodes(this, contentElement, VideoTopicContentActivity.VideoNodeType.TYPE_YOUKU, "object:has(param)", new YXWObjectVideoHandler(this));
		// The second pass parses the output of the first, so embeds are looked for in html where
		// the objects are already resolved.
		data.content = resolveVideoNodes(this, Jsoup.parse(data.content), VideoTopicContentActivity.VideoNodeType.TYPE_YOUKU, "embed[src]", new YXWEmbedVideoHandler(this));
		data.content = escapeHref(data.content);
		// The pager block is appended after formatting, so it skips escapeHref. Its relative hrefs
		// get the site host prefixed.
		org.jsoup.nodes.Element pageElement = document.select("div[id=pages]").first();
		if(pageElement!=null) {
			String pageHtml = pageElement.outerHtml();
			// Every href=" in the pager gets the site host put in front of it, so
			// href="/a/1_2.html" turns into a full url on that host.
			pageHtml = pageHtml.replace("href=\"", "href=\"http://www.yxdown.com");
			data.content += pageHtml;
		}
		return data;
	}
	
	/**
	 * Only the whole url matches: the path must be one lowercase-letter section and then a file
	 * name of digits and underscores ending in .html. A section such as "news" with "123_2.html"
	 * matches, but "News" or "123-2.html" does not.
	 */
	public static boolean isYxdownPage(String url) {
		return url.matches("http://www\\.yxdown\\.com/[a-z]+/[0-9_]+\\.html");
	}
	
}
