/*
 * Resolves an element to the quoted argument of loadPlayer(1, in its HTML.
 * TextUtil.substringBetween takes the text after loadPlayer(1," up to the next double quote.
 */
package com.jalletia.topic.website;

import com.jalletia.topic.TopicContentActivity;
import com.jalletia.util.TextUtil;

import org.jsoup.nodes.Element;

//
// 地址
//
class YXBTopicPlayerParserOne implements TopicContentActivity.NodeTextResolver {

	final YXBTopicContentActivity  activity;
	
	YXBTopicPlayerParserOne(YXBTopicContentActivity topicContentActivity) {
		activity = topicContentActivity;
	}
	
	//
	// 转换文本
	//
	@Override
	public String resolveNodeText(Element element) {
		return TextUtil.substringBetween(element.html(), "loadPlayer(1,\"", "\"");
	}
}
