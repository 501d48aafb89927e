/*
 * ContentWebView.validate posts it three seconds after loading the HTML when reloadDelayed is set;
 * it reaches the web view through the owner's activity.
 */
package com.jalletia.topic;

/**
 * Enables zoom on the web view.
 */
class EnableZoomTask implements Runnable {
	final TopicContentActivity.ContentWebView owner;

	EnableZoomTask(TopicContentActivity.ContentWebView contentWebView) {
		this.owner = contentWebView;
	}

	@Override
	public void run() {
		owner.activity.webView.setZoomEnabled(true);
	}
}
