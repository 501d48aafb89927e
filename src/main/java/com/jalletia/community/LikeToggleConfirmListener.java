package com.jalletia.community;

/**
 * After login, sends a like or an unlike depending on the current isLiked value of the feed.
 */
class LikeToggleConfirmListener implements CommunityHelper.LoginCallback {
    final LikeToggleClickListener owner;

    LikeToggleConfirmListener(LikeToggleClickListener listener) {
        owner = listener;
    }

    public void onLoggedIn() {
        // showLoading is paired with showLoadingComplete in LikeActionListener, which runs on both
        // success and failure.
        owner.owner.commentList.showLoading();
        if (owner.owner.activity.feedItem.isLiked) {
            owner.owner.likeController.unlike();
        } else {
            owner.owner.likeController.like();
        }
    }
}
