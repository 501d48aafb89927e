/*
 * On click, hands the player activity's page title and videoId to
 * YKVideoPlayerActivity.access$1900.
 */
package com.jalletia.video;

import android.view.View;

class DownloadIconClickListener implements View.OnClickListener {
    final YKVideoPlayerActivity activity;

    DownloadIconClickListener(YKVideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        YKVideoPlayerActivity.access$1900(activity, activity.getPageTitle(), activity.videoId);
    }
}
