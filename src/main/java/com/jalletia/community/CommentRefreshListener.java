package com.jalletia.community;

import com.jalletia.util.MyListView;

/**
 * Loads the next page of comments when the list is scrolled to its end.
 */
class CommentRefreshListener implements MyListView.OnRefreshListener {
    final MyCommunityFeedCommentList owner;

    CommentRefreshListener(MyCommunityFeedCommentList owner) {
        this.owner = owner;
    }

    /**
     * Runs once for every end-of-list event.
     */
    @Override
    public void onRefresh() {
        // retry fetches the page after the last one loaded, or tells that all are loaded.
        owner.retry();
    }
}
