package com.jalletia.topic.website;

import com.jalletia.util.MyWebView;

/**
 * Link handler of the DYSY article screen: every link is claimed, none is followed.
 */
class DYSYContentLoader implements MyWebView.UrlInterceptor {
	DYSYContentLoader(DYSYTopicContentActivity activity) {
	}

	@Override
	public boolean shouldOverrideUrl(String url) {
		// Every url is claimed, so the page never navigates.
		return true;
	}
}
