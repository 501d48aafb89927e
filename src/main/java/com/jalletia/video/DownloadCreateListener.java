package com.jalletia.video;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.AppUtil;
import com.jalletia.util.ToastUtil;
import com.youku.service.download.OnCreateDownloadListener;

/**
 * A new download opens the list of downloads in progress; a video already listed only gets a
 * toast.
 */
class DownloadCreateListener extends OnCreateDownloadListener {
    final YKVideoPlayerActivity activity;

    DownloadCreateListener(YKVideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onfinish(boolean needRefresh) {
        // Only a true needRefresh opens the in-progress list; false is reported as the video
        // already being listed.
        if (needRefresh) {
            AppUtil.startActivity2(activity, YKVideoCachingActivity.class, MyPageActivity.createPageArgs("正在下载的视频"));
        } else {
            ToastUtil.show(activity, "视频已在下载列表中");
        }
    }
}
