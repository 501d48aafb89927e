/*
 * Web view URL hook for the topic content page: it keeps its owning activity and reports every URL
 * as intercepted.
 */
package com.jalletia.qmqz.topic;

import com.jalletia.util.MyWebView;

class ActivityUrlFilter implements MyWebView.UrlInterceptor{
	final GWTopicContentActivity activity;

	ActivityUrlFilter(GWTopicContentActivity gwTopicContentActivity) {
		super();
		activity = gwTopicContentActivity;
	}

	@Override
	public boolean shouldOverrideUrl(String url) {
		//every url is intercepted
		return true;
	}
}
