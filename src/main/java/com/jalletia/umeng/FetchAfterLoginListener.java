/*
 * Resumes a deferred comment fetch once the authorization step replies. The status is not checked,
 * so the fetch runs with the stored thread id and callback even after a failed login.
 */
package com.jalletia.umeng;

import com.umeng.socialize.controller.listener.SocializeListeners;

class FetchAfterLoginListener implements SocializeListeners.SocializeClientListener {
	final CommentFetcher owner;

	private final long threadId;
	private final CommentFetcher.CommentFetchCallback callback;

	FetchAfterLoginListener(CommentFetcher owner, long thread,
			CommentFetcher.CommentFetchCallback callback) {
		this.owner = owner;
		this.threadId = thread;
		this.callback = callback;
	}

	@Override
	public void a() {
	}

	@Override
	public void a(int st, com.umeng.socialize.bean.ar en) {
		owner.fetchCommentsNow(threadId, callback);
	}
}
