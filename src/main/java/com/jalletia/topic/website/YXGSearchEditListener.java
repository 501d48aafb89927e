/*
 * When the search box is confirmed, passes its current text to the activity's
 * searchAdapter.search, which reloads results from a freshly built search URL.
 */
package com.jalletia.topic.website;

import com.jalletia.util.MyEditText;

//
// 搜索框确认
//
class YXGSearchEditListener implements MyEditText.ConfirmListener {

	final YXGTopicSearchListActivity  activity;
	
	YXGSearchEditListener(YXGTopicSearchListActivity topicContentActivity) {
		activity = topicContentActivity;
	}
	
	@Override
	public void onConfirm() {
		activity.searchAdapter.search(activity.searchEditText.getEditText().getText());
	}
}
