package com.jalletia.community;

/**
 * Shows the favourite state on the action bar after a favourite request.
 */
class ShareCallback {
    final MyCommunityFeedDetailActivity.FeedDetailView owner;

    ShareCallback(MyCommunityFeedDetailActivity.FeedDetailView owner) {
        this.owner = owner;
    }

    /**
     * favourited is the state after the request and is shown as is.
     */
    void onFavouriteResult(boolean favourited) {
        owner.actionBar.setFavourite(favourited);
    }
}
