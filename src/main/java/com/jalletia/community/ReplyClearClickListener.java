package com.jalletia.community;

import android.view.View;

/**
 * Click handler that runs CommunityHelper.loginIfNeeded before LikeToggleConfirmListener's
 * counterpart, ReplyClearConfirmListener, opens a top-level comment.
 */
class ReplyClearClickListener implements View.OnClickListener {
    final MyCommunityFeedDetailActivity.FeedDetailView owner;

    ReplyClearClickListener(MyCommunityFeedDetailActivity.FeedDetailView view) {
        owner = view;
    }

    public void onClick(View view) {
        CommunityHelper.loginIfNeeded(owner.getContext(), owner.sdk, false, new ReplyClearConfirmListener(this));
    }
}
