/*
 * Links the swipe-to-refresh gesture to the feedback screen: each pull calls loadReplies on the
 * activity given at construction.
 */
package com.jalletia.umeng;

import android.support.v4.widget.SwipeRefreshLayout;

class FeedbackRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	final UMFBDialogActivity activity;

	FeedbackRefreshListener(UMFBDialogActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.loadReplies();
	}
}
