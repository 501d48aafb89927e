package com.jalletia.video;

import com.youku.service.download.DownloadInfo;
import com.youku.service.download.OnChangeListener;

/**
 * Any change of a download refreshes the list on the main thread.
 */
class DownloadChangeListener implements OnChangeListener {
    final YKVideoCachedActivity.YKVideoCachedView view;

    DownloadChangeListener(YKVideoCachedActivity.YKVideoCachedView view) {
        this.view = view;
    }

    @Override
    public void onChanged(DownloadInfo info) {
        // Posted to the view, so refresh runs on the main thread; every change triggers a full
        // refresh.
        view.post(new RefreshTask(view));
    }

    @Override
    public void onFinish() {
        view.post(new RefreshTask(view));
    }
}
