/*
 * On click, runs CommunityHelper.loginIfNeeded with the activity's SDK. After that,
 * FollowToggleCallback follows or unfollows the shown user.
 */
package com.jalletia.community;

import android.content.Context;
import android.view.View;

import com.umeng.comm.core.CommunitySDK;

class FollowClickListener implements View.OnClickListener {
	final MyCommunityUserCenterActivity.UserCenterLoaderView.UserCenterContentView owner;

	FollowClickListener(MyCommunityUserCenterActivity.UserCenterLoaderView.UserCenterContentView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		Context context = owner.getContext();
		CommunitySDK sdk = owner.loaderView.activity.communitySDK;
		CommunityHelper.loginIfNeeded(context, sdk, false, new FollowToggleCallback(this));
	}
}
