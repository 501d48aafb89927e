package com.jalletia.topic.website;

import com.jalletia.topic.TopicContentActivity;
import com.jalletia.util.TextUtil;

import org.jsoup.nodes.Element;

/**
 * Video id of a Youku flash embed: the sid in its src; other embeds give an empty id and stay.
 */
class YXWEmbedVideoHandler implements TopicContentActivity.NodeTextResolver {
	YXWEmbedVideoHandler(YXWTopicContentActivity activity) {
	}

	@Override
	public String resolveNodeText(Element node) {
		// Reads the src attribute only; an id held in child param tags is not seen here.
		return TextUtil.substringBetween(node.attr("src"), "sid/", "/");
	}
}
