package com.jalletia.topic.website;

import com.jalletia.util.MyWebView;

/**
 * Link handler of the KDBS article screen: every link is claimed, none is followed.
 */
class KDBSContentLoader implements MyWebView.UrlInterceptor {
	KDBSContentLoader(KDBSTopicContentActivity activity) {
	}

	@Override
	public boolean shouldOverrideUrl(String url) {
		// Returning true stops the WebView from loading the link itself, so clicks do nothing.
		return true;
	}
}
