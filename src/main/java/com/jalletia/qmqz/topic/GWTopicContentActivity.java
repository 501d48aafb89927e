/*
 * Shows one article page. onCreate installs a URL filter that claims every link, loadTopic fetches
 * and parses the page into title, date and body HTML, and processContent passes the body through
 * escapeHref.
 */
package com.jalletia.qmqz.topic;

import android.os.Bundle;

import com.jalletia.topic.TopicContentActivity;
import com.jalletia.topic.TopicContentFormatter.ArticleContent;
import com.jalletia.util.HtmlParser;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class GWTopicContentActivity extends TopicContentActivity {
	public GWTopicContentActivity() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setWebListener(new ActivityUrlFilter(this));
	}

	@Override
	public String processContent(String content) {
		return escapeHref(content);
	}

	@Override
	public ArticleContent loadTopic(String url, int pageIndex) throws Exception{
		ArticleContent content = new ArticleContent();
		HtmlParser parser = new HtmlParser(url);
		Document doc = parser.getDocument();
		Element article=null;

		// A missing heading block makes first() return null and throws here; the catch falls back
		// to the page title and leaves date unset.
		try {
			article = doc.select("div.a_cont").first();
			content.title = article.select("h1").first().text();
			content.date = article.select("div.aprop").first().text();
		} catch (Exception e) {
			content.title = getPageTitle();
		}
		// This is outside the try, so a page without div.a_acont fails the whole load. The src
		// rewrite prefixes the base address wherever a quoted src value does not start with http,
		// e.g. src="/i.png" becomes the base address plus /i.png.
		content.content=doc.select("div.a_acont").first().html()
				.replace("rgb(255, 255, 0)","rgb(255, 0, 0)")//change color from yellow to red
				.replaceAll("(src=\")((?!http).)","$1http://ca.yingxiong.com$2");//convert relative url to full-path
		return content;
	}
}
