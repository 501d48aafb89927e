package com.jalletia.topic.website;

import com.jalletia.topic.TopicContentActivity;
import com.jalletia.util.TextUtil;

import org.jsoup.nodes.Element;

/**
 * Video id of a Tencent flash embed: the vid parameter of its src, e.g. ...TPout.swf?vid=b0136&auto=0
 * gives b0136.
 */
class QYWTencentVideoHandler implements TopicContentActivity.NodeTextResolver {
	QYWTencentVideoHandler(QYWTopicContentActivity activity) {
	}

	@Override
	public String resolveNodeText(Element node) {
		// The appended "&" ends the id even when vid is the last parameter, e.g. ...?vid=b0136
		// gives b0136.
		return TextUtil.substringBetween(node.attr("src") + "&", "vid=", "&");
	}
}
