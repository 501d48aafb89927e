/*
 * URL interceptor for LocalTopicContentActivity that answers true for every URL it is given,
 * without reading its activity field.
 */
package com.jalletia.topic;

import com.jalletia.util.MyWebView;

class LocalContentUrlFilter implements MyWebView.UrlInterceptor {
	final LocalTopicContentActivity activity;

	LocalContentUrlFilter(LocalTopicContentActivity localTopicContentActivity) {
		this.activity = localTopicContentActivity;
	}

	@Override
	public boolean shouldOverrideUrl(String url) {
		return true;
	}
}
