/*
 * Search result list that, in the owning search view's collect mode with auto search on, adds a
 * tapped video to the owner's results instead of playing it. Otherwise it plays the video as
 * usual.
 */
package com.jalletia.video;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.video.VideoApi.VideoInfo;

class VideoPickListView extends VideoListView {
	final VideoSearchView owner;

	VideoPickListView(VideoSearchView owner, Context context) {
		super(context);
		this.owner = owner;
	}

	@Override
	public void onItemClicked(AdapterView<?> parent, View view,
			int position, long id) {
		if(owner.collectMode && owner.autoSearch) {
			VideoInfo video = (VideoInfo) getItemAt(position);
			owner.results.add(video);
		} else
			super.onItemClicked(parent, view, position, id);
	}

}
