/*
 * Tab listener that, only when its tab becomes selected, casts the tab view to
 * SKVideoTopicListActivity.SearchResultLoader and runs a search for one fixed term; deselection
 * does nothing, so no cast happens then.
 */
package com.jalletia.qmqz;

import android.view.View;

import com.jalletia.util.MyTabHost;
import com.jalletia.video_topic.SKVideoTopicListActivity;

class GunWarTabListener implements MyTabHost.OnTabSelectedListener {
	final VideoTypeActivity activity;
	
	GunWarTabListener(VideoTypeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSelected(View view, int position, boolean isSelected) {
		if (isSelected) {
			SKVideoTopicListActivity.SearchResultLoader categoryLoader = (SKVideoTopicListActivity.SearchResultLoader) view;
			categoryLoader.search("全民枪战");
		}
	}
}
