/*
 * Fullscreen listener that switches the activity window into or out of fullscreen and then passes
 * the change on to an optional wrapped listener. Entering fullscreen adds the fullscreen and
 * keep-screen-on window flags. Leaving puts back the flag value given at construction and the
 * system UI visibility stored in VideoChromeClientBase.
 */
package com.jalletia.util;

import android.view.View;
import android.view.WindowManager;

import com.jalletia.activity.MyPageActivity;

class FullscreenToggleListener implements VideoChromeClientBase.FullscreenListener {
	private final boolean toggleStatusBar;
	private final MyPageActivity activity;
	private final int windowFlags;
	private final VideoChromeClientBase.FullscreenListener listener;

	FullscreenToggleListener(boolean toggleStatusBar, MyPageActivity activity, int windowFlags,
			VideoChromeClientBase.FullscreenListener listener) {
		this.toggleStatusBar = toggleStatusBar;
		this.activity = activity;
		this.windowFlags = windowFlags;
		this.listener = listener;
	}

	@Override
	public void onFullscreenChanged(boolean fullscreen) {
		if (fullscreen) {
			if (toggleStatusBar) {
				// Orientation changes only when toggleStatusBar is set: setPortrait gets false
				// here and true when leaving.
				AppUtil.setPortrait(activity, false);
			}
			WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
			attributes.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
			attributes.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
			activity.getWindow().setAttributes(attributes);
			// System UI visibility is touched only when AppUtil.getSdkVersion() is above 10.
			if (AppUtil.getSdkVersion() > 10) {
				activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
			}
		} else {
			if (toggleStatusBar) {
				AppUtil.setPortrait(activity, true);
			}
			WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
			// This overwrites the whole flag word, so every flag set while fullscreen is dropped,
			// not just the two added above.
			attributes.flags = windowFlags;
			activity.getWindow().setAttributes(attributes);
			if (AppUtil.getSdkVersion() > 10) {
				activity.getWindow().getDecorView()
						.setSystemUiVisibility(VideoChromeClientBase.originalSystemUiVisibility);
			}
		}
		// The wrapped listener may be null and is notified last, after the window has been
		// updated.
		if (listener != null) {
			listener.onFullscreenChanged(fullscreen);
		}
	}
}
