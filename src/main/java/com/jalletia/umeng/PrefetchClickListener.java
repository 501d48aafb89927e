/*
 * Opens the full comment screen of the card's prefetcher when any view it is attached to is
 * clicked.
 */
package com.jalletia.umeng;

import android.view.View;

class PrefetchClickListener implements View.OnClickListener {
	final CommentPrefetcher.CommentItemView holder;

	PrefetchClickListener(CommentPrefetcher.CommentItemView holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		holder.owner.openComments();
	}
}
