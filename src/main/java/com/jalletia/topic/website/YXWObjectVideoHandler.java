package com.jalletia.topic.website;

import com.jalletia.topic.TopicContentActivity;
import com.jalletia.util.TextUtil;

import org.jsoup.nodes.Element;

/**
 * Video id of a Youku flash object: the sid in the player url of its params, e.g.
 * value=".../sid/XNjk0/v.swf".
 */
class YXWObjectVideoHandler implements TopicContentActivity.NodeTextResolver {
	YXWObjectVideoHandler(YXWTopicContentActivity activity) {
	}

	@Override
	public String resolveNodeText(Element node) {
		// The inner HTML is searched because the player url sits in the values of child params,
		// not on the object tag.
		return TextUtil.substringBetween(node.html(), "sid/", "/");
	}
}
