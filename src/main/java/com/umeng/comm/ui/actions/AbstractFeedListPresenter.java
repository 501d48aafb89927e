/*
 * Base presenter for feed lists: loaded data is cast to a list of feeds and saved to the local
 * database, and any feed can be handed to the forward screen as an intent extra.
 */
package com.umeng.comm.ui.actions;

import android.content.Intent;

import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.ui.activities.ForwardActivity;
import com.umeng.comm.ui.presenter.BaseFeedListPresenter;

import java.util.List;

/**
 * Feed列表的Presenter基类
 * 
 */
public abstract class AbstractFeedListPresenter extends BaseFeedListPresenter {

    @SuppressWarnings("unchecked")
    @Override
    protected void onDataLoaded(Object data) {
        // The cast is unchecked: a value that is not a List throws ClassCastException here, while
        // wrong element types surface only later, when the items are read.
        List<FeedItem> items = (List<FeedItem>) data;
        cacheFeeds(items);
    }

    public void openForward(FeedItem feed) {
        // ForwardActivity must read the feed under the "feed" key; context is the inherited
        // presenter context.
        Intent intent = new Intent(context, ForwardActivity.class);
        intent.putExtra("feed", feed);
        context.startActivity(intent);
    }

    /**
     * 缓存Feeds
     * 
     * @param items
     */
    protected void cacheFeeds(List<FeedItem> items) {
        // 缓存与当前用户相关的feeds
        databaseAPI.getFeedDBAPI().saveFeedsToDB(items);
    }
}
