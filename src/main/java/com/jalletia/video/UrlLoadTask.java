/*
 * Resolves a page address to a playable URL off the main thread, then starts playback with it. It
 * also schedules activity.retryTask after 500 ms.
 */
package com.jalletia.video;

import android.os.AsyncTask;

import com.jalletia.util.AppUtil;

class UrlLoadTask extends AsyncTask<String, Void, String> {
	final VideoActivity activity;
	
	UrlLoadTask(VideoActivity activity) {
		this.activity = activity;
	}

	@Override
	protected String doInBackground(String... params) {
		return fetchUrl(params);
	}
	
	@Override
	protected void onPostExecute(String result) {
		showResult(result);
	}
	
	protected void showResult(String result) {
		((VideoActivity)activity).videoView.playVideo(result);
		AppUtil.postDelayed2(activity.retryTask, 500);
	}
	
	protected String fetchUrl(String ... pageUrl) {
		// Only the first argument passed to execute is used.
		return activity.resolveVideoUrl(pageUrl[0]);
	}

}
