package com.jalletia.topic.website;

import com.jalletia.util.MyWebView;

/**
 * Link handler of the YXW article screen: the article's page links open in the same screen.
 */
class YXWContentLoader implements MyWebView.UrlInterceptor {
	final YXWTopicContentActivity activity;

	YXWContentLoader(YXWTopicContentActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrl(String url) {
		// Only the site's own page links are reopened here; true is returned either way, so the
		// WebView itself never navigates.
		if (YXWTopicContentActivity.isYxdownPage(url)) {
			activity.openUrl(url);
		}
		return true;
	}
}
