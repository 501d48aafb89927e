/*
 * Handles the outcome of a comment post. The listener hears the result first. On failure the
 * status is reset and a long failure toast is shown. On success loading is cleared and a list
 * refresh is posted to the view's queue.
 */
package com.jalletia.umeng;

import android.widget.Toast;

import com.jalletia.util.ToastUtil;

class CommentPostCallback implements CommentFetcher.AckCallback {
	final UMCmtListLoadder owner;

	CommentPostCallback(UMCmtListLoadder owner) {
		this.owner = owner;
	}

	@Override
	public void onDone(boolean success) {
		if (owner.listener != null) {
			owner.listener.onCommentSent(success);
		}

		if (!success) {
			owner.updateStatus();
			ToastUtil.show(owner.getContext(), "发送失败", Toast.LENGTH_LONG);
		} else {
			owner.loading = false;
			owner.post(new CommentRefreshRunnable(this));
		}
	}
}
