/*
 * Favourites or unfavourites one feed through the community SDK and acts as its own result
 * listener. toggle sends the request that matches feed.isCollected, and pending blocks a second
 * request until onComplete. On success onComplete flips the local flag, shows a toast and tells
 * the ShareCallback.
 */
package com.jalletia.community;

import android.content.Context;

import com.jalletia.util.AppUtil;
import com.jalletia.util.R;
import com.jalletia.util.TopicActionBar;
import com.jalletia.util.ToastUtil;
import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.Response;

/**
 * 帖子收藏、取消收藏管理器. Only one request runs at a time, like FeedLikeManager.
 */
class ClearDoneWrapper extends Listeners.SimpleFetchListener<Response> {
    Context context;
    FeedItem feed;
    ShareCallback callback;
    CommunitySDK sdk;
    boolean pending = false;

    ClearDoneWrapper(CommunitySDK sdk, Context context, FeedItem item, ShareCallback callback) {
        this.sdk = sdk;
        this.context = context;
        this.feed = item;
        this.callback = callback;
    }

    static TopicActionBar.LikeState likeStateOf(FeedItem feed) {
        // Built from the feed's like flag and count, which are separate from the favourite state
        // this class changes.
        return new TopicActionBar.LikeState(feed.isLiked, feed.likeCount);
    }

    void toggle() {
        // Taps made while a request is running are dropped, not queued.
        if (!pending) {
            pending = true;
            if (feed.isCollected) {
                sdk.cancelFavoriteFeed(feed.id, this);
            } else {
                sdk.favoriteFeed(feed.id, this);
            }
        }
    }

    @Override
    public void onComplete(Response response) {
        pending = false;
        // 10019 (already favourited) and 10020 (not favourited) mean the feed is already in the
        // state asked for.
        if (response.errCode == 0 || response.errCode == (feed.isCollected ? 10020 : 10019)) {
            feed.isCollected = !feed.isCollected;
            ToastUtil.showShortResource(context, feed.isCollected ? R.string.umeng_comm_favorites_success : R.string.umeng_comm_cancel_favorites_success);
            callback.onFavouriteResult(feed.isCollected);
        } else if (CommunityHelper.handleErrorCode(context, AppUtil.getString2(R.string.operator_failed), response.errCode) < 0) {
            ToastUtil.showShortResource(context, feed.isCollected ? R.string.umeng_comm_cancel_favorites_failed : R.string.umeng_comm_favorites_failed);
        }
    }
}
