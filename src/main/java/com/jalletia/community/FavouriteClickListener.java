/*
 * Handles the favourite button on the feed detail view. CommunityHelper first makes sure the user
 * is logged in, then the view's shareController switches the favourite state.
 */
package com.jalletia.community;

import android.view.View;

/**
 * Favourites or unfavourites the feed, asking for login first if needed.
 */
class FavouriteClickListener implements View.OnClickListener, CommunityHelper.LoginCallback {
    final MyCommunityFeedDetailActivity.FeedDetailView owner;

    FavouriteClickListener(MyCommunityFeedDetailActivity.FeedDetailView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        CommunityHelper.loginIfNeeded(owner.getContext(), owner.sdk, false, this);
    }

    @Override
    public void onLoggedIn() {
        owner.shareController.toggle();
    }
}
