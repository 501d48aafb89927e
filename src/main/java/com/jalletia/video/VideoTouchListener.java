/*
 * Touch listener that finishes the video activity on any touch event and consumes it.
 */
package com.jalletia.video;

import android.view.MotionEvent;
import android.view.View;

class VideoTouchListener implements View.OnTouchListener {
	final VideoActivity activity;
	
	VideoTouchListener(VideoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.finishActivity();
		return true;
	}
}
