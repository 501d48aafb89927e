/*
 * Polling task that shows the buffering indicator when playback is stuck and hides it otherwise.
 * It then schedules activity.retryTask again after 500 ms.
 */
package com.jalletia.video;

import android.view.View;

import com.jalletia.util.AppUtil;

class PlaybackProgressChecker implements Runnable {
	final VideoActivity activity;
	
	PlaybackProgressChecker(VideoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		int pos = ((VideoActivity)activity).videoView.getCurrentPosition(); 
		// Stuck means one of two things: the position has not moved since the last poll while the
		// player claims to be playing, or nothing is buffered and it is not playing.
		if((activity.playCount == pos && ((VideoActivity)activity).videoView.isPlaying()) || (((VideoActivity)activity).videoView.getBufferPercentage() == 0 && !((VideoActivity)activity).videoView.isPlaying())) {
			activity.progressBar.setVisibility(View.VISIBLE);
		} else {
			activity.progressBar.setVisibility(View.GONE);
		}
		activity.playCount = pos;
		AppUtil.postDelayed2(activity.retryTask, 500);
	}
	
}
