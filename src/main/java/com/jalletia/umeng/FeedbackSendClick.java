/*
 * Sends typed feedback. The input is cleared first. Only non-empty text goes to the feedback
 * object, followed by a redraw message and a reload of the replies.
 */
package com.jalletia.umeng;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;

class FeedbackSendClick implements View.OnClickListener {
	final UMFBDialogActivity owner;

	FeedbackSendClick(UMFBDialogActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		String msg = owner.contentInput.getText().toString();
		owner.contentInput.getEditableText().clear();
		if (!TextUtils.isEmpty(msg)) {
			owner.feedback.a(msg);
			owner.handler.sendMessage(new Message());

			owner.loadReplies();
		}
	}
}
