/*
 * Intercepts web view URLs for one topic site. URLs that match the fixed guide-page pattern are
 * reopened through the activity's openUrl, and every URL returns true.
 */
package com.jalletia.topic.website;

import com.jalletia.util.MyWebView;

class MFTopicUrlListener implements MyWebView.UrlInterceptor {

	final MFTopicContentActivity  activity;
	
	MFTopicUrlListener(MFTopicContentActivity topicContentActivity) {
		activity = topicContentActivity;
	}
	
	//
	// URL解析
	//
	@Override
	public boolean shouldOverrideUrl(String url) {
		//
		// 攻略地址
		//
		if (url.matches("http://www\\.mofang\\.com/qmqz/[\\d]+_[\\d]+\\.html")) {
			activity.openUrl(url);
		}
		return true;
	}
}
