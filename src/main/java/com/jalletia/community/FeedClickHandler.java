/*
 * Turns a feed item callback from the feed list loader into opening the feed detail screen for a
 * result, after storing the item's position on MyCommunityActivity.
 */
package com.jalletia.community;

import android.content.Context;
import android.os.Bundle;

import com.jalletia.util.AppUtil;
import com.jalletia.util.R;
import com.umeng.comm.core.beans.FeedItem;

/**
 * 话题点击事件监听器
 */
class FeedClickHandler extends MyCommunityFeedListLoader {
    final MyCommunityActivity activity;

    FeedClickHandler(MyCommunityActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onFeedUpdated(int position, FeedItem feedItem) {
        // 记下位置
        activity.feedPosition = position;
        Bundle bundle = MyCommunityFeedDetailActivity.createPageArgs("话题详情");
        bundle.putParcelable(AppUtil.getString2(R.string.activity_data), feedItem);
        // Request code 1 marks this launch when the result returns to MyCommunityActivity.
        AppUtil.startActivityForResult(activity, MyCommunityFeedDetailActivity.class, bundle, 1);
    }
}
