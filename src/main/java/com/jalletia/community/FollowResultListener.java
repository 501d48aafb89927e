/*
 * Handles follow and unfollow replies for the user center view. The loading indicator is hidden in
 * every case, and the follow text changes only when the request succeeded.
 */
package com.jalletia.community;

class FollowResultListener implements FollowManager.FollowCallback {

	final MyCommunityUserCenterActivity.UserCenterLoaderView.UserCenterContentView owner;

	FollowResultListener(MyCommunityUserCenterActivity.UserCenterLoaderView.UserCenterContentView owner) {
		this.owner = owner;
	}

	@Override
	public void onFollowResult(boolean result) {
		owner.loaderView.showLoadingComplete();
		if (result) {
			owner.updateFollowText(true);
		}
	}

	@Override
	public void onUnfollowResult(boolean result) {
		owner.loaderView.showLoadingComplete();
		if (result) {
			owner.updateFollowText(false);
		}
	}
}
