package com.jalletia.umeng;

import android.view.View;

/**
 * Add-account button on a user item. It opens the platform page.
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
		UMUserPlatformActivity.openPlatformPage(holder.getContext(),
				new AccountAddListener(this));
	}
}
