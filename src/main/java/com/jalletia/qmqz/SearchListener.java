/*
 * On confirm, reads the search text and starts the search activity. The text is used twice: as the
 * page title through createPageArgs and, via the activity's buildTagUrl, as the URL stored under
 * R.string.url. The launch uses the edit text's own context.
 */
package com.jalletia.qmqz;

import android.os.Bundle;

import com.jalletia.qmqz.topic.MFSearchTopicListActivity;
import com.jalletia.util.AppUtil;
import com.jalletia.util.MyEditText;

class SearchListener implements MyEditText.ConfirmListener {
	final TopicTypeActivity activity;
	private final MyEditText searchBar;

	SearchListener(TopicTypeActivity outerInstance, MyEditText editText) {
		activity = outerInstance;
		searchBar = editText;
	}

	@Override
	public void onConfirm() {
		String key = searchBar.getText();
		Bundle args = MFSearchTopicListActivity.createPageArgs(key);
		args.putString(AppUtil.getString2(R.string.url),
				activity.buildTagUrl(key));
		AppUtil.startActivity2(searchBar.getContext(),
				MFSearchTopicListActivity.class, args);
	}
}
