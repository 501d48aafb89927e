/*
 * Presenter for comments posted by the current user, requesting batch 0 through the inherited
 * listener.
 */
package com.umeng.comm.ui.actions;

import com.umeng.comm.ui.mvpview.FeedListView;

/**
 * 已发布的评论列表Presenter
 * 
 */
public class PostedCommentsPresenter extends BaseCommentListPresenter {

    public PostedCommentsPresenter(FeedListView view) {
        super(view);
    }

    @Override
    public void loadData() {
        /* 获取当前用户发出的评论 */
        controller.fetchPostedComments(0, listener);
    }
}
