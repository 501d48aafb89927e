package com.jalletia.topic.website;

import com.jalletia.topic.TopicContentActivity;
import com.jalletia.util.TextUtil;

import org.jsoup.nodes.Element;

/**
 * Video id of a Youku flash embed: the sid in its src, e.g. .../player.php/sid/XNjk0/v.swf gives
 * XNjk0.
 */
class QYWYoukuVideoHandler implements TopicContentActivity.NodeTextResolver {
	QYWYoukuVideoHandler(QYWTopicContentActivity activity) {
	}

	@Override
	public String resolveNodeText(Element node) {
		// Needs a "/" after the id; no end marker is appended here, unlike the Tencent handler.
		return TextUtil.substringBetween(node.attr("src"), "sid/", "/");
	}
}
