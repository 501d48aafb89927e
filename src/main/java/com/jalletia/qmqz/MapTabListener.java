/*
 * Loads a fixed topic page when its tab becomes selected, and does nothing on deselection. The tab
 * view must be an SSJJTopicGridList, or the cast throws ClassCastException.
 */
package com.jalletia.qmqz;

import android.view.View;

import com.jalletia.topic.website.SSJJTopicGridActivity;
import com.jalletia.util.MyTabHost;

class MapTabListener implements MyTabHost.OnTabSelectedListener {
	final TopicTypeActivity activity;

	MapTabListener(TopicTypeActivity outerInstance) {
		activity = outerInstance;
	}

	@Override
	public void onSelected(View view, int index, boolean selected) {
		if (selected) {
			SSJJTopicGridActivity.SSJJTopicGridList grid = (SSJJTopicGridActivity.SSJJTopicGridList) view;
			grid.reload("http://news.4399.com/gonglue/qmqz/ditu/");
		}
	}
}
