/*
 * Passes fullscreen changes reported by the web chrome client straight to the video activity's
 * setFullscreen.
 */
package com.jalletia.video;

import com.jalletia.util.VideoChromeClientBase;

class WebLoadListener implements VideoChromeClientBase.FullscreenListener {
	final WebVideoActivity activity;
	
	WebLoadListener(WebVideoActivity webVideoActivity) {
		super();
		this.activity = webVideoActivity;
	}

	@Override
	public void onFullscreenChanged(boolean enable) {
		activity.setFullscreen(enable);
	}

}
