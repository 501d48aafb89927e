/*
 * Wraps one socialize service, chosen by the provider string, for posting and fetching comments. A
 * fetch needs authorization: when service.f().e is false, ensureAuthorized runs first, and
 * FetchAfterLoginListener then calls fetchCommentsNow.
 */
package com.jalletia.umeng;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.UMComment;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;

import java.util.List;

public class CommentFetcher {
	public interface SimpleCallback {
		public abstract void onDone(boolean ok);
	}

	public interface CommentFetchCallback {
		public abstract void onStart();

		public abstract void onResult(boolean ok, List<UMComment> comments,
				int totalCount);
	}

	public interface AckCallback {
		public abstract void onDone(boolean ok);
	}

	private Context context;
	private UMSocialService service;

	public CommentFetcher(Context context, String commentProvider) {
		this.context = context;
		this.service = com.umeng.socialize.controller.a.a(commentProvider);
	}

	public void postComment(UMComment comment, AckCallback caller) {
		SocializeListeners.MulStatusListener callback = new MulStatusCallback(this, caller);

		// The post goes out with an empty SHARE_MEDIA array. MulStatusCallback turns status 200
		// into success for the caller.
		service.a(context, comment, callback, new SHARE_MEDIA[0]);
	}

	public void fetchComments(long threadId, CommentFetchCallback caller) {
		if (service.f().e) {
			fetchCommentsNow(threadId, caller);
		} else {
			UmengUtils.ensureAuthorized(service, context,
					new FetchAfterLoginListener(this, threadId, caller));
		}
	}

	/**
	 * Fetches without the authorization check. threadId is passed through as given, and
	 * CommentPrefetcher passes -1.
	 */
	final void fetchCommentsNow(long threadId, CommentFetchCallback caller) {
		service.a(
				context,
				new CommentFetchAdapter(this, caller),
				threadId);
	}
}
