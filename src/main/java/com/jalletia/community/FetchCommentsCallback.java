/*
 * Listener for the first page of a feed's comments; it passes the response on to the comment list.
 */
package com.jalletia.community;

import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.CommentResponse;

/**
 * First page of a feed's comments; it replaces the list.
 */
class FetchCommentsCallback extends Listeners.SimpleFetchListener<CommentResponse> {
    final MyCommunityFeedCommentList owner;

    FetchCommentsCallback(MyCommunityFeedCommentList owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete(CommentResponse response) {
        // true marks a first page, so the list replaces its rows instead of appending.
        owner.onCommentsLoaded(true, response);
    }
}
