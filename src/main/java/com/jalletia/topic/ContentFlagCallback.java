/*
 * Fullscreen listener that hides the activity's header while video is fullscreen and shows it
 * again on exit; TopicContentActivity.createFullscreenListener returns it unless overridden.
 */
package com.jalletia.topic;

import com.jalletia.util.VideoChromeClientBase;

class ContentFlagCallback implements VideoChromeClientBase.FullscreenListener {
	final TopicContentActivity activity;

	ContentFlagCallback(TopicContentActivity topicContentActivity) {
		this.activity = topicContentActivity;
	}

	@Override
	public void onFullscreenChanged(boolean fullscreen) {
		activity.setHeaderVisible(!fullscreen);
	}
}
