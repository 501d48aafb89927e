/*
 * When an album grid cell is tapped, the owner's images list and the tapped position go to
 * showPreview, which opens that image.
 */
package com.jalletia.community;

import android.view.View;
import android.widget.AdapterView;

/**
 * 点击相册图片显示预览
 */
class AlbumItemClickListener implements AdapterView.OnItemClickListener {

    final MyCommunityUserAlbumActivity.AlbumLoaderView owner;

    AlbumItemClickListener(MyCommunityUserAlbumActivity.AlbumLoaderView owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        owner.showPreview(owner.images, position);
    }
}
