/*
 * On click, asks CommunityHelper.deleteFeed to act on the feed shown by the owning item view,
 * using the SDK from its list view's loader and the feed's id.
 */
package com.jalletia.community;

import android.content.Context;
import android.view.View;

class CommentClickListener implements View.OnClickListener {
    final MyCommunityFeedListLoader.FeedListView.FeedItemView owner;

    CommentClickListener(MyCommunityFeedListLoader.FeedListView.FeedItemView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Context context = owner.getContext();
        CommunityHelper.deleteFeed(context, owner.listView.loader.communitySDK, owner.feed.id);
    }
}
