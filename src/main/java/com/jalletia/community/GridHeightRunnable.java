/*
 * When run, shows a short toast with the album grid view's current height as returned by
 * getHeight.
 */
package com.jalletia.community;

import com.jalletia.util.ToastUtil;

class GridHeightRunnable implements Runnable {
    final MyCommunityUserAlbumActivity.AlbumLoaderView.AlbumGridView owner;

    GridHeightRunnable(MyCommunityUserAlbumActivity.AlbumLoaderView.AlbumGridView owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ToastUtil.showShort(owner.getContext(), "gridview高度是" + owner.getHeight());
    }
}
