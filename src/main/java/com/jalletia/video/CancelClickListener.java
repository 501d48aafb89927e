/*
 * Deletes the download behind a clicked row, then refreshes the list. The view's downloading flag
 * chooses between the in-progress store and the finished store.
 */
package com.jalletia.video;

import android.view.View;

import com.youku.service.download.DownloadInfo;

/**
 * Removes the row's download (in progress or finished) and refreshes the list.
 */
class CancelClickListener implements View.OnClickListener {
    final YKVideoCachedActivity.YKVideoCachedView view;

    CancelClickListener(YKVideoCachedActivity.YKVideoCachedView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // The clicked view's tag must be the row's CachedItemView, and its item's data a
        // DownloadInfo; anything else throws ClassCastException.
        DownloadInfo info = (DownloadInfo) ((YKVideoCachedActivity.CachedItemView) v.getTag()).getItem().data;
        // In-progress tasks are removed by taskId, finished ones by the whole DownloadInfo.
        if (view.downloading) {
            view.downloadManager.deleteDownloading(info.taskId);
        } else {
            view.downloadManager.deleteDownloaded(info);
        }
        view.refresh();
    }
}
