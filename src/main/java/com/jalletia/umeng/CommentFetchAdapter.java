/*
 * Adapts the socialize comment-fetch listener to CommentFetchCallback. The start event becomes
 * onStart. The reply becomes onResult with ok true only for status 200, plus the list and st.f()
 * as the total. A null callback silences both events.
 */
package com.jalletia.umeng;

import com.umeng.socialize.bean.UMComment;
import com.umeng.socialize.controller.listener.SocializeListeners;

import java.util.List;

class CommentFetchAdapter implements SocializeListeners.FetchCommetsListener {
	final CommentFetcher owner;

	private final CommentFetcher.CommentFetchCallback callback;

	CommentFetchAdapter(CommentFetcher owner, CommentFetcher.CommentFetchCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void a() {
		if (callback != null) {
			callback.onStart();
		}
	}

	@Override
	public void a(int status, List<UMComment> list, com.umeng.socialize.bean.ar st) {
		if (callback != null) {
			callback.onResult(status == 200, list, st.f());
		}
	}
}
