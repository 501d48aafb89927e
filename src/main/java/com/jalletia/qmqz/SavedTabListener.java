/*
 * Calls initViews on the saved-topic grid given at construction on every callback, whether the tab
 * is being selected or deselected. The view argument is ignored.
 */
package com.jalletia.qmqz;

import android.view.View;

import com.jalletia.topic.SavedTopicListActivity;
import com.jalletia.util.MyTabHost;

class SavedTabListener implements MyTabHost.OnTabSelectedListener {
	final TopicTypeActivity activity;
	private final SavedTopicListActivity.SavedTopicGridView savedList;

	SavedTabListener(TopicTypeActivity outerInstance,
			SavedTopicListActivity.SavedTopicGridView topicList) {
		activity = outerInstance;
		savedList = topicList;
	}

	@Override
	public void onSelected(View view, int index, boolean selected) {
		savedList.initViews();
	}
}
