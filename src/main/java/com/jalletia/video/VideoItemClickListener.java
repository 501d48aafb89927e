/*
 * Click listener on a list row's button container. Its onClick has no statements, so a click
 * changes nothing.
 */
package com.jalletia.video;

import android.view.View;

class VideoItemClickListener implements View.OnClickListener {
	final VideoListLoader.VideoItemView holder;
	
	VideoItemClickListener(VideoListLoader.VideoItemView holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
	}
}
