package com.jalletia.community;

import android.view.View;

/**
 * The finish icon: publishes the feed being edited.
 */
class FinishClickListener implements View.OnClickListener {
    final MyCommunityFeedEditActivity activity;

    FinishClickListener(MyCommunityFeedEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Uses whatever editView the activity holds at click time.
        activity.editView.publishFeed();
    }
}
