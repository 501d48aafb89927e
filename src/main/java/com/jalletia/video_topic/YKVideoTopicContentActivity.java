/*
 * Plays one video. loadTopic pulls the video key out of the page URL and returns an iframe player
 * for it as the article content. The page starts in video mode, turns comments on when content is
 * processed, and uses YKVideoTopicContentRefresher as its fullscreen listener.
 */
package com.jalletia.video_topic;

import android.os.Bundle;

import com.jalletia.topic.TopicContentFormatter.ArticleContent;
import com.jalletia.util.TextUtil;
import com.jalletia.util.VideoChromeClientBase;

import org.jsoup.nodes.Element;

public class YKVideoTopicContentActivity extends VideoTopicContentActivity {
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setVideoMode(true);
	}
	
	@Override
	protected VideoChromeClientBase.FullscreenListener createFullscreenListener() {
		return new YKVideoTopicContentRefresher(this);
	}
	
	@Override
	public ArticleContent loadTopic(String url, int page) throws Exception {
		ArticleContent article = new ArticleContent();
		// The key is taken from between /id_ and .html, or failing that from between embed/ and
		// ==. Example: a URL ending /id_XYZ_abc.html gives XYZ_abc, which the next step cuts to
		// XYZ.
		String key = TextUtil.substringBetween(url, "/id_", ".html");
		if (TextUtil.isBlank(key)) {
			key = TextUtil.substringBetween(url, "embed/", "==");
		}
		// Anything from the first _ and then from the first == onward is dropped, leaving the bare
		// key.
		if (key.contains("_")) {
			key = TextUtil.substringBefore(key, "_");
		}
		if (key.contains("==")) {
			key = TextUtil.substringBefore(key, "==");
		}
		Element child = VideoTopicContentActivity.buildPlayer(VideoNodeType.TYPE_YOUKU, key);
		article.content = child.outerHtml();
		article.title = getPageTitle();
		return article;
	}

	@Override
	public String processContent(String content) {
		setCommentsVisible(true);
		return content;
	}

}
