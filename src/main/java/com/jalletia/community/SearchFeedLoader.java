/*
 * A feed list loader for the search page. When a feed is updated, it opens the feed detail page
 * and does not run the inherited handling.
 */
package com.jalletia.community;

import android.content.Context;
import android.os.Bundle;

import com.jalletia.util.AppUtil;
import com.jalletia.util.R;
import com.umeng.comm.core.beans.FeedItem;

class SearchFeedLoader extends MyCommunityFeedListLoader {
    final MyCommunityFeedSearchActivity.SearchInputView owner;

    SearchFeedLoader(MyCommunityFeedSearchActivity.SearchInputView owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public void onFeedUpdated(int index, FeedItem feed) {
        // The index is stored on the search activity before the detail page starts with request
        // code 1. The feed goes into the args under the key from the activity_data string
        // resource.
        owner.activity.selectedIndex = index;
        Bundle args = MyCommunityFeedDetailActivity.createPageArgs("话题详情");
        args.putParcelable(AppUtil.getString2(R.string.activity_data), feed);
        AppUtil.startActivityForResult(owner.activity, com.jalletia.community.MyCommunityFeedDetailActivity.class, args,
                1);
    }
}
