package com.jalletia.community;

import android.os.Bundle;
import android.view.View;

import com.jalletia.util.AppUtil;
import com.jalletia.util.R;

/**
 * Opens the edit screen for a new feed in the page's topic, asking for login first if needed.
 */
class AddFeedClickListener implements View.OnClickListener, CommunityHelper.LoginCallback {
    final MyCommunityActivity activity;

    AddFeedClickListener(MyCommunityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The edit screen opens only from onLoggedIn, never straight from the click.
        CommunityHelper.loginIfNeeded(activity, activity.sdk, false, this);
    }

    @Override
    public void onLoggedIn() {
        // The edit screen reads the topic id under the id key and the topic name under the type key.
        Bundle args = MyCommunityFeedEditActivity.createPageArgs("发表话题");
        args.putString(AppUtil.getString2(R.string.id), activity.feedId);
        args.putString(AppUtil.getString2(R.string.type), activity.topicTag);
        // Started for a result so MyCommunityActivity sees REQUEST_FEED_EDIT when the edit screen
        // closes.
        AppUtil.startActivityForResult(activity, MyCommunityFeedEditActivity.class, args, MyCommunityActivity.REQUEST_FEED_EDIT);
    }
}
