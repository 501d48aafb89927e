/*
 * After login, opens the user center for the creator of the item's feed, passing false as the
 * third argument. Nothing opens when the feed or its creator is null.
 */
package com.jalletia.community;

import android.content.Context;

class OpenUserCenterCallback implements CommunityHelper.LoginCallback {

	final UserAvatarClickListener owner;

	OpenUserCenterCallback(UserAvatarClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onLoggedIn() {
		if (owner.owner.feed != null && owner.owner.feed.creator != null) {
			Context context = owner.owner.getContext();
			MyCommunityUserCenterActivity.start(context, owner.owner.feed.creator, false);
		}
	}
}
