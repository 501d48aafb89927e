/*
 * Hands a further page of fetched comments to the comment list view with false as the flag; it is
 * the only one of the three comment fetch listeners here that passes false.
 */
package com.jalletia.community;

import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.FeedCommentResponse;

class CommentMoreFetchListener extends Listeners.SimpleFetchListener<FeedCommentResponse> {
    final MyCommunityUserCommentListActivity.CommentListView adapter;
    CommentMoreFetchListener(MyCommunityUserCommentListActivity.CommentListView adapter){
        this.adapter = adapter;
    }

    public void onComplete(FeedCommentResponse paramFeedCommentResponse) {
        onCommentsFetched(paramFeedCommentResponse);
    }

    // 把加载到的评论交给列表
    public void onCommentsFetched(FeedCommentResponse response) {
        adapter.onCommentsLoaded(false, response);
    }
}
