/*
 * Intercepts URLs for this topic web view; shouldOverrideUrl returns true for every URL and never
 * inspects it.
 */
package com.jalletia.topic.website;

import com.jalletia.util.MyWebView;

class YXGTopicUrlListener implements MyWebView.UrlInterceptor {

	final YXGTopicContentActivity  activity;
	
	YXGTopicUrlListener(YXGTopicContentActivity topicContentActivity) {
		activity = topicContentActivity;
	}
	
	//
	// URL解析
	//
	@Override
	public boolean shouldOverrideUrl(String url) {
		return true;
	}
}
