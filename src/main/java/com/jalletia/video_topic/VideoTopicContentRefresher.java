/*
 * Runnable that makes both the header and the comments of its VideoTopicContentActivity visible
 * when run.
 */
package com.jalletia.video_topic;

class VideoTopicContentRefresher implements Runnable {
	final VideoTopicContentActivity activity;

	VideoTopicContentRefresher(VideoTopicContentActivity activity) {
		this.activity = activity;
	}
	 
	@Override
	public void run() {		
		this.activity.setHeaderVisible(true);
		this.activity.setCommentsVisible(true);
	}
}
