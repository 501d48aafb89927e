/*
 * Builds a page address from the player activity's videoUrl and opens it in
 * YKVideoTopicContentActivity under the current page title.
 */
package com.jalletia.video;

import android.view.View;

import com.jalletia.video_topic.YKVideoTopicContentActivity;

/**
 * Opens the current video in the web player page.
 */
class WebPlayerClickListener implements View.OnClickListener {
    final YKVideoPlayerActivity.QualityOptionView view;

    WebPlayerClickListener(YKVideoPlayerActivity.QualityOptionView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        YKVideoPlayerActivity activity = (YKVideoPlayerActivity) view.getContext();
        // videoUrl is placed between a fixed prefix and suffix, so it must be a bare video id: abc
        // gives .../id_abc.html.
        YKVideoTopicContentActivity.startTopicActivity(activity, activity.getPageTitle(),
                "http://v.youku.com/v_show/id_" + activity.videoUrl + ".html", YKVideoTopicContentActivity.class);
    }
}
