/*
 * Tells the feedback list adapter to redraw whenever any message arrives, whatever the message
 * contains.
 */
package com.jalletia.umeng;

import android.os.Handler;
import android.os.Message;

class FeedbackHandler extends Handler {
	final UMFBDialogActivity owner;

	FeedbackHandler(UMFBDialogActivity activity) {
		owner = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		owner.adapter.notifyDataSetChanged();
	}
}
