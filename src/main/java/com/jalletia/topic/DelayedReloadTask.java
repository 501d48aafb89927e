package com.jalletia.topic;

/**
 * Despite the name, it only enables zoom on the web view.
 */
class DelayedReloadTask implements Runnable {
	final TopicContentActivity.ContentWebView owner;

	DelayedReloadTask(TopicContentActivity.ContentWebView contentWebView) {
		this.owner = contentWebView;
	}

	@Override
	public void run() {
		owner.activity.webView.setZoomEnabled(true);
	}
}
