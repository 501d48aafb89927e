package com.jalletia.community;

import android.view.View;

/**
 * Click handler that runs CommunityHelper.loginIfNeeded and leaves the like-or-unlike step to
 * LikeToggleConfirmListener.
 */
class LikeToggleClickListener implements View.OnClickListener {
    final MyCommunityFeedDetailActivity.FeedDetailView owner;

    LikeToggleClickListener(MyCommunityFeedDetailActivity.FeedDetailView view) {
        owner = view;
    }

    public void onClick(View view) {
        CommunityHelper.loginIfNeeded(owner.getContext(), owner.sdk, false, new LikeToggleConfirmListener(this));
    }
}
