/*
 * Hands the clicked row, taken from the view's tag, to the cached view's toggleDownload; the tag
 * must be a CachedItemView.
 */
package com.jalletia.video;

import android.view.View;

/**
 * Pauses or resumes the row's download.
 */
class StateClickListener implements View.OnClickListener {
    final YKVideoCachedActivity.YKVideoCachedView view;

    StateClickListener(YKVideoCachedActivity.YKVideoCachedView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.toggleDownload((YKVideoCachedActivity.CachedItemView) v.getTag());
    }
}
