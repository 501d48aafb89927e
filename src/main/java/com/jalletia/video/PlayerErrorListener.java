/*
 * Media player error handler. It resets the player, swaps the progress bar for the error view, and
 * sets the activity's exitConfirmed flag.
 */
package com.jalletia.video;

import android.media.MediaPlayer;
import android.view.View;

class PlayerErrorListener implements MediaPlayer.OnErrorListener {
	final VideoActivity activity;
	
	PlayerErrorListener(VideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		mp.reset();
		activity.progressBar.setVisibility(View.GONE);
		activity.errorDialog.setVisibility(View.VISIBLE);
		activity.exitConfirmed = true;
		// Returning true marks the error as handled, so MediaPlayer does not go on to call its
		// completion listener.
		return true;
	}
	
}
