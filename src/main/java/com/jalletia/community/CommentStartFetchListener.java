/*
 * Delivers fetched comments to the comment list view with true as the flag, as
 * CommentFetchListener does, but also overrides onStart.
 */
package com.jalletia.community;

import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.FeedCommentResponse;

class CommentStartFetchListener extends Listeners.SimpleFetchListener<FeedCommentResponse> {
    final MyCommunityUserCommentListActivity.CommentListView adapter;
    CommentStartFetchListener(MyCommunityUserCommentListActivity.CommentListView adapter){
        this.adapter = adapter;
    }

    /**
     * Left empty without calling super, so the base class's start handling does not run.
     */
    public void onStart() {
        // 不做
    }

    public void onComplete(FeedCommentResponse paramFeedCommentResponse) {
        onCommentsFetched(paramFeedCommentResponse);
    }

    // 把加载到的评论交给列表
    public void onCommentsFetched(FeedCommentResponse response) {
        adapter.onCommentsLoaded(true, response);
    }
}
