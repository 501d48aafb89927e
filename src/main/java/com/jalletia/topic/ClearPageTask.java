/*
 * Blanks the activity's web view with about:blank; TopicContentActivity.finish posts it 100 ms
 * after finishing.
 */
package com.jalletia.topic;

class ClearPageTask implements Runnable {
	final TopicContentActivity activity;

	ClearPageTask(TopicContentActivity topicContentActivity) {
		this.activity = topicContentActivity;
	}

	@Override
	public void run() {
		activity.webView.loadUrl("about:blank");
	}
}
