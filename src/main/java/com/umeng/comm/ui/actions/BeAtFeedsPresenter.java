/*
 * Presenter for the list of feeds that mention the current user; reset and query changes do
 * nothing.
 */
package com.umeng.comm.ui.actions;

import com.umeng.comm.ui.mvpview.FeedListView;

/**
 * 被@的feeds的Presenter
 * 
 */
public class BeAtFeedsPresenter extends BaseUserListPresenter {

    public BeAtFeedsPresenter(FeedListView view) {
        super(view);
    }

    @Override
    public void reset() {

    }

    @Override
    public void onQueryChanged(String query) {

    }

    /**
     * Each call passes 0, so it requests the same starting batch through the inherited listener.
     */
    @Override
    public void loadData() {
        /* 获取被@的feeds */
        controller.fetchBeAtFeeds(0, listener);
    }
}
