/*
 * Acts as the comment screen's result listener, so a PrefetchResult it returns refreshes the
 * owning prefetcher's preview cards.
 */
package com.jalletia.umeng;

import com.jalletia.chat.ChatActivity;

class ChatPrefetchCallback implements ChatActivity.ResultCallback {
	final CommentPrefetcher owner;

	ChatPrefetchCallback(CommentPrefetcher owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(CommentPrefetcher.PrefetchResult result) {
		owner.refreshPreview(result);
	}
}
