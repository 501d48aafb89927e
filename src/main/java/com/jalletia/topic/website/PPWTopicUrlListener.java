/*
 * Intercepts web view URLs for one topic site. URLs that match the fixed guide-page pattern are
 * passed to the activity's openUrl, and every URL returns true.
 */
package com.jalletia.topic.website;

import com.jalletia.util.MyWebView;

class PPWTopicUrlListener implements MyWebView.UrlInterceptor {

	final PPWTopicContentActivity  activity;
	
	PPWTopicUrlListener(PPWTopicContentActivity topicContentActivity) {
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
		if (url.matches("http://www\\.pipaw\\.com/cfbjjs2015/[\\d]+_[\\d]+\\.html")) {
			activity.openUrl(url);
		}
		return true;
	}
}
