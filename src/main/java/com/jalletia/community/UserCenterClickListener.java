/*
 * Opens the user center for the card's user when the card is clicked, passing true as the third
 * argument. A card with no user does nothing.
 */
package com.jalletia.community;

import android.view.View;

class UserCenterClickListener implements View.OnClickListener {
    final MyCommunityFindUserActivity.UserListLoaderView.UserListAdapter.UserCardView user;

    UserCenterClickListener(MyCommunityFindUserActivity.UserListLoaderView.UserListAdapter.UserCardView user) {
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        if (user.user != null) {
            MyCommunityUserCenterActivity.start(user.getContext(), user.user, true);
        }
    }
}
