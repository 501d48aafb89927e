/*
 * Confirm listener for the search box: runs a new search on the adapter with the box's current
 * text.
 */
package com.jalletia.topic;

import com.jalletia.util.MyEditText;

class SearchTextListener implements MyEditText.ConfirmListener {
	final TopicSearchActivity activity;

	SearchTextListener(TopicSearchActivity topicSearchActivity) {
		this.activity = topicSearchActivity;
	}

	@Override
	public void onConfirm() {
		activity.adapter.searchFor(activity.searchBox.getEditText().getText());
	}
}
