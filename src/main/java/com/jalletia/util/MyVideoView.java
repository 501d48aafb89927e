/*
 * Video view that creates its own media controller at construction and plays a video given as a
 * URL string.
 */
package com.jalletia.util;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.MediaController;
import android.widget.VideoView;

public class MyVideoView extends VideoView{
	public MyVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The controller is bound both ways: it is attached to this view and also given this view
		// as its player.
		MediaController mc = new MediaController(getContext());
		setMediaController(mc);	
		mc.setMediaPlayer(this);		
	}
		
	public void playVideo(String videoUrl) {
		setVideoURI(Uri.parse(videoUrl));
		start();
		requestFocus();
	}
}
