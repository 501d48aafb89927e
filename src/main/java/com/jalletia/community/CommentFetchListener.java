/*
 * Forwards a fetched page of feed comments to the comment list view, passing true as the first
 * argument of onCommentsLoaded; CommentMoreFetchListener passes false for the same call.
 */
package com.jalletia.community;

import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.FeedCommentResponse;

class CommentFetchListener extends Listeners.SimpleFetchListener<FeedCommentResponse> {
    final MyCommunityUserCommentListActivity.CommentListView adapter;
    CommentFetchListener(MyCommunityUserCommentListActivity.CommentListView adapter){
        this.adapter = adapter;
    }

    public void onComplete(FeedCommentResponse paramFeedCommentResponse) {
        // onComplete only delegates, so changing onCommentsFetched changes the handling.
        onCommentsFetched(paramFeedCommentResponse);
    }

    // 把加载到的评论交给列表
    public void onCommentsFetched(FeedCommentResponse response) {
        adapter.onCommentsLoaded(true, response);
    }
}
