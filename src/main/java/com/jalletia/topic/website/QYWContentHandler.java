package com.jalletia.topic.website;

import com.jalletia.util.MyWebView;

/**
 * Link handler of the QYW article screen: every link is claimed, none is followed.
 */
class QYWContentHandler implements MyWebView.UrlInterceptor {
	QYWContentHandler(QYWTopicContentActivity activity) {
	}

	@Override
	public boolean shouldOverrideUrl(String url) {
		// Claiming every link means the WebView never navigates away from the article.
		return true;
	}
}
