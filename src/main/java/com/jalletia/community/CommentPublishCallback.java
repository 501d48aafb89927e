package com.jalletia.community;

/**
 * Ends the loading state after a comment post and, on success, reloads the comments from the top.
 */
class CommentPublishCallback {
    final MyCommunityFeedCommentList owner;

    CommentPublishCallback(MyCommunityFeedCommentList owner) {
        this.owner = owner;
    }

    void onLoadStateChanged(boolean success) {
        // Loading ends whatever the result. Only a success notifies the listener and reloads.
        owner.showLoadingComplete();
        if (success) {
            if (owner.listener != null) {
                owner.listener.onLoadStateChanged(true);
            }
            // Set before loadFirstPage so the reload sees it.
            owner.scrollToTopPending = true;
            owner.loadFirstPage("");
        }
    }
}
