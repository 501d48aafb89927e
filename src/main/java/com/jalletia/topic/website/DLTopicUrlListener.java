/*
 * Intercepts URLs for this topic web view; shouldOverrideUrl returns true for every URL without
 * examining it.
 */
package com.jalletia.topic.website;

import com.jalletia.util.MyWebView;

class DLTopicUrlListener implements MyWebView.UrlInterceptor {

	final DLTopicContentActivity  activity;
	
	DLTopicUrlListener(DLTopicContentActivity topicContentActivity) {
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
