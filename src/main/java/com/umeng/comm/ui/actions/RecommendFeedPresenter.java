/*
 * Shows the recommended feed list: refresh and loadMore both call fetchRecommendedFeeds, only with
 * different listeners. Fetched feeds are tagged as recommended, and cached ones come from the
 * database. Feeds are inserted only while a logged-in user id is set.
 */
package com.umeng.comm.ui.actions;

import android.text.TextUtils;

import com.umeng.comm.core.beans.CommConfig;
import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.db.ctrl.impl.DatabaseAPI;
import com.umeng.comm.core.nets.responses.FeedsResponse;
import com.umeng.comm.ui.mvpview.RecommendFeedView;

import java.util.List;

public class RecommendFeedPresenter extends BaseUserListPresenter {

    public RecommendFeedPresenter(RecommendFeedView view) {
        super(view,true);
    }

    @Override
    protected void handleResult(Object obj) {
        // The result object is cast without a check, so it must be a List of FeedItem or a
        // ClassCastException follows.
        List<FeedItem> feeds = (List<FeedItem>)obj;
        insertFeeds(feeds);
    }

    @Override
    public void refresh() {
        api.fetchRecommendedFeeds(refreshListener);
    }

    @Override
    protected void onFeedsFetched(FeedsResponse response) {
        // Every fetched feed is tagged RECOMMEND, and all previously stored recommended feeds are
        // deleted from the database.
        for (FeedItem feed : response.result) {
            feed.category = FeedItem.CATEGORY.RECOMMEND;
        }
        DatabaseAPI.getInstance().getFeedDBAPI().deleteAllRecommendFeed();
    }

    @Override
    public void loadFromCache() {
        dbApi.getFeedDBAPI().loadRecommendFeedsFromDB(feeds);
    }

    @Override
    public void loadMoreData() {
        // No further page is requested here; the view is only released.
        view.release();
    }

    @Override
    protected void insertFeeds(List<FeedItem> feedItems) {
        // With no logged-in user id, the fetched feeds are dropped rather than added.
        if(TextUtils.isEmpty(CommConfig.getConfig().loginedUser.id)){
            return;
        }
        super.insertFeeds(feedItems);
    }

    @Override
    protected void loadMore() {
        api.fetchRecommendedFeeds(loadMoreListener);

    }

}
