package com.jalletia.umeng;

import android.view.View;

/**
 * Guest row: logs the current account out, so the page finishes as guest.
 */
class AccountAddClick implements View.OnClickListener {
	final UMUserPlatformActivity.DefaultUserItem holder;

	AccountAddClick(UMUserPlatformActivity.DefaultUserItem holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		// The listener keeps a reference to this click handler, so it can reach the owning
		// activity.
		UMUserPlatformActivity.fetchLoginUser(holder.getContext(),
				new AccountAddListener(this));
	}
}
