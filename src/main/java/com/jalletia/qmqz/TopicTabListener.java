/*
 * Reloads the adapter it was built with from its stored URL each time the tab becomes selected.
 * The view argument is ignored, so the adapter and the URL both come from construction.
 */
package com.jalletia.qmqz;

import android.view.View;

import com.jalletia.topic.TopicListAdapter;
import com.jalletia.util.MyTabHost;

class TopicTabListener implements MyTabHost.OnTabSelectedListener {
	final TopicTypeActivity activity;
	private final TopicListAdapter topicList;
	private final String topicUrl;

	TopicTabListener(TopicTypeActivity outerInstance,
			TopicListAdapter topicList, String url) {
		activity = outerInstance;
		this.topicList = topicList;
		topicUrl = url;
	}

	@Override
	public void onSelected(View view, int index, boolean selected) {
		if (selected) {
			topicList.reload(topicUrl);
		}
	}
}
