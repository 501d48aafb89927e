/*
 * Reduces a multi-status post reply to a boolean for AckCallback, true only for status 200. The
 * first argument and the reply object are ignored, and a null callback drops the result.
 */
package com.jalletia.umeng;

import com.umeng.socialize.controller.listener.SocializeListeners;

class MulStatusCallback implements SocializeListeners.MulStatusListener {
	final CommentFetcher owner;
	private final CommentFetcher.AckCallback callback;

	MulStatusCallback(CommentFetcher owner, CommentFetcher.AckCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void a() {
	}

	@Override
	public void a(com.umeng.socialize.bean.h sps, int status, com.umeng.socialize.bean.ar ntt) {
		if (callback != null) {
			callback.onDone(status == 200);
		}
	}
}
