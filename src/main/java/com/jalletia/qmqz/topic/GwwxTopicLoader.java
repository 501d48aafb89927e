package com.jalletia.qmqz.topic;

import com.jalletia.util.MyWebView;

/**
 * Link handler of the GWWX article screen: links to other articles open in the same screen.
 */
class GwwxTopicLoader implements MyWebView.UrlInterceptor {
	final GWWXTopicContentActivity activity;

	GwwxTopicLoader(GWWXTopicContentActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrl(String url) {
		if (GWWXTopicContentActivity.isTopicUrl(url)) {
			activity.openUrl(url);
		}
		// Always true: links that are no topic url are swallowed, and the page stays.
		return true;
	}
}
