/*
 * When b is called, stops the activity's swipe-refresh indicator and then posts an empty Message,
 * whose what is 0, to the activity's handler; a does nothing.
 */
package com.jalletia.umeng;

import android.os.Message;

import com.umeng.fb.e_2;

import java.util.List;

class FeedbackCallback implements e_2 {
	final UMFBDialogActivity activity;

	FeedbackCallback(UMFBDialogActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(List<com.umeng.fb.a.i> list) {

	}

	@Override
	public void b(List<com.umeng.fb.a.i> list) {
		activity.refreshLayout.setRefreshing(false);
		activity.handler.sendMessage(new Message());
		if (list != null && list.size() < 1) {
		}
	}
}
