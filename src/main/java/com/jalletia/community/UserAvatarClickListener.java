/*
 * On an avatar click, runs the login-if-needed flow with the list loader's SDK.
 * OpenUserCenterCallback then opens the user center of the feed's creator.
 */
package com.jalletia.community;

import android.content.Context;
import android.view.View;

class UserAvatarClickListener implements View.OnClickListener {

	final MyCommunityFeedListLoader.FeedListView.FeedItemView owner;

	UserAvatarClickListener(MyCommunityFeedListLoader.FeedListView.FeedItemView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		Context context = owner.getContext();
		CommunityHelper.loginIfNeeded(context, owner.listView.loader.communitySDK, false, new OpenUserCenterCallback(this));
	}
}
