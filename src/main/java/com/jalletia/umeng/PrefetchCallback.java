/*
 * Turns a fetch reply into a PrefetchResult. It clears loading before refreshPreview so that cards
 * leave the loading state. The count is the larger of the reported total and the list size, so a
 * total of 0 with 3 comments gives 3. A failure gives count 0 and no comment.
 */
package com.jalletia.umeng;

import com.jalletia.chat.CommentItem;
import com.jalletia.util.AppUtil;
import com.umeng.socialize.bean.UMComment;

import java.util.List;

class PrefetchCallback implements CommentFetcher.CommentFetchCallback {
	final CommentPrefetcher owner;

	PrefetchCallback(CommentPrefetcher owner) {
		this.owner = owner;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onResult(boolean ok, List<UMComment> list, int count) {
		AppUtil.logWarn("prefetch comment " + ok);
		owner.loading = false;

		CommentPrefetcher.PrefetchResult result = new CommentPrefetcher.PrefetchResult();
		if (ok && list != null) {
			result.count = Math.max(count, list.size());
			if (list.size() > 0) {
				result.comment = CommentItem.fromComment(list.get(0));
			}
		}

		owner.refreshPreview(result);
	}

}
