package com.jalletia.community;

import com.jalletia.util.TopicActionBar;

/**
 * Like and unlike results for FeedDetailView: both end the list's loading state and refresh the
 * action bar only when the request worked.
 */
class LikeActionListener implements FeedLikeManager.LikeCallback {
    final MyCommunityFeedDetailActivity.FeedDetailView owner;

    LikeActionListener(MyCommunityFeedDetailActivity.FeedDetailView view) {
        owner = view;
    }

    public void onLikeResult(boolean success) {
        // showLoadingComplete runs whether or not the request worked, which matches the showLoading
        // call made before each request.
        owner.commentList.showLoadingComplete();
        if (success) {
            // The new state is read from feedItem, not from the callback, so a failed request
            // leaves the bar unchanged.
            owner.actionBar.setLikeState(new TopicActionBar.LikeState(owner.activity.feedItem.isLiked, owner.activity.feedItem.likeCount));
        }
    }

    public void onUnlikeResult(boolean success) {
        owner.commentList.showLoadingComplete();
        if (success) {
            owner.actionBar.setLikeState(new TopicActionBar.LikeState(owner.activity.feedItem.isLiked, owner.activity.feedItem.likeCount));
        }
    }
}
