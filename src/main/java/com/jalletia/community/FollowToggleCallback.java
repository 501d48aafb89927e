/*
 * After login, shows the loading indicator, then unfollows the shown user if isFollowed is true
 * and follows them otherwise. Nothing happens when no user is set.
 */
package com.jalletia.community;

class FollowToggleCallback implements CommunityHelper.LoginCallback {
	final FollowClickListener owner;

	FollowToggleCallback(FollowClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onLoggedIn() {
		if (owner.owner.user != null) {
			owner.owner.loaderView.showLoading();
			if (owner.owner.user.isFollowed) {
				owner.owner.followAction.unfollow(owner.owner.user);
			} else {
				owner.owner.followAction.follow(owner.owner.user);
			}
		}
	}
}
