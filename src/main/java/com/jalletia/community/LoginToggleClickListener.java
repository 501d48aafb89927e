/*
 * Toggles login from the user center view. When loggedIn is true, it shows the loading indicator
 * and logs out through the SDK, and LoginCompleteListener hides the indicator afterwards.
 * Otherwise it starts the login-if-needed flow with a UserLoginCallback.
 */
package com.jalletia.community;

import android.content.Context;
import android.view.View;

import com.umeng.comm.core.CommunitySDK;

class LoginToggleClickListener implements View.OnClickListener {
	final MyCommunityUserCenterActivity.UserCenterLoaderView.UserCenterContentView owner;

	LoginToggleClickListener(MyCommunityUserCenterActivity.UserCenterLoaderView.UserCenterContentView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (owner.loggedIn) {
			owner.loaderView.showLoading();
			owner.loaderView.activity.communitySDK.logout(owner.getContext(), new LoginCompleteListener(this));
		} else {
			Context context = owner.getContext();
			CommunitySDK sdk = owner.loaderView.activity.communitySDK;
			CommunityHelper.loginIfNeeded(context, sdk, false, new UserLoginCallback(this));
		}
	}
}
