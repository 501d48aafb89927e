/*
 * Forwards the SDK response for a later page to the owner's onCommentsLoaded with refresh false.
 * Any error handling is left to that method.
 */
package com.jalletia.community;

import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.CommentResponse;

/**
 * Later pages of a feed's comments; they are appended.
 */
class NextPageCallback extends Listeners.SimpleFetchListener<CommentResponse> {
    final MyCommunityFeedCommentList owner;

    NextPageCallback(MyCommunityFeedCommentList owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete(CommentResponse response) {
        owner.onCommentsLoaded(false, response);
    }
}
