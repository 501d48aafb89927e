/*
 * Click handler that toggles the search view's autoSearch flag and relabels its control button to
 * show the new mode.
 */
package com.jalletia.video;

import android.view.View;

class CollectToggleListener implements View.OnClickListener {
	final VideoSearchView searchView;
	
	CollectToggleListener(VideoSearchView videoSearchView) {
		super();
		this.searchView = videoSearchView;
	}

	@Override
	public void onClick(View v) {
		searchView.autoSearch = !searchView.autoSearch;
		// When autoSearch is true the label becomes 收集 (collect), otherwise 播放 (play).
		searchView.controlButton.setText(searchView.autoSearch?"收集":"播放");
	}

}
