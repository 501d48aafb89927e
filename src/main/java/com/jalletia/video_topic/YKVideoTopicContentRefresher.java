/*
 * Fullscreen listener that hides the activity's header while video is fullscreen and shows it
 * again when fullscreen ends.
 */
package com.jalletia.video_topic;

import com.jalletia.util.VideoChromeClientBase;

class YKVideoTopicContentRefresher implements VideoChromeClientBase.FullscreenListener {
	final YKVideoTopicContentActivity activity;

	YKVideoTopicContentRefresher(YKVideoTopicContentActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onFullscreenChanged(boolean isFullscreen) {
		this.activity.setHeaderVisible(!isFullscreen);		
	}
}
