package com.jalletia.topic.website;

import com.jalletia.util.MyWebView;

/**
 * Link handler of the BD article screen: every link is claimed, none is followed.
 */
class BDContentLoader implements MyWebView.UrlInterceptor {
	BDContentLoader(BDTopicContentActivity activity) {
	}

	@Override
	public boolean shouldOverrideUrl(String url) {
		// Every url is claimed, so the page never navigates.
		return true;
	}
}
