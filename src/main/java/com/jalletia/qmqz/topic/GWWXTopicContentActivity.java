/*
 * Displays one article page. onCreate installs a GwwxTopicLoader as the web listener.
 * processContent turns a URL into an escaped name through escapeHref. loadTopic parses the fetched
 * HTML and keeps the page title plus the inner HTML of the first div.rich_media_content.
 * isTopicUrl checks links against a fixed pattern.
 */
package com.jalletia.qmqz.topic;

import android.os.Bundle;

import com.jalletia.topic.TopicContentActivity;
import com.jalletia.topic.TopicContentFormatter;
import com.jalletia.util.HtmlParser;

import org.jsoup.nodes.Document;

public class GWWXTopicContentActivity extends TopicContentActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setWebListener(new GwwxTopicLoader(this));
	}

	@Override
	public String processContent(String url) {
		String filename = escapeHref(url);
		return filename;
	}

	@Override
	public TopicContentFormatter.ArticleContent loadTopic(String content, int pageNum) throws Exception {
		TopicContentFormatter.ArticleContent result = new TopicContentFormatter.ArticleContent();
		Document document = new HtmlParser(content).getDocument();
		result.title = getPageTitle();
		// The page must contain a div.rich_media_content, because first() gives null when there is
		// none. Renaming data-src to src gives each tag that used the attribute a plain src
		// attribute.
		result.content = removeFromText(document.select("div.rich_media_content").first().html(), "点击底部")
				.replace("data-src", "src");
		return result;
	}
	
	public static boolean isTopicUrl(String href) {
		// matches() needs the whole string to fit. The pattern is one letter-only path segment,
		// then three digit-only segments, the last ending in .html. Because of the star
		// quantifiers, empty segments also match.
		return href.matches("http://ca\\.yingxiong\\.com/info/[a-zA-Z]*/[0-9]*/[0-9]*/[0-9]*\\.html");
	}

}
