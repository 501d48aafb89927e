/*
 * Wallpaper button handler that passes the preview bitmap to AppUtil.setWallpaper;
 * WallpaperLoadCallback assigns that bitmap once the image loads.
 */
package com.jalletia.util;

import android.view.View;

class SetWallpaperClickListener implements View.OnClickListener {
	final WallpaperInfoActivity.WallpaperInfoView holder;

	SetWallpaperClickListener(WallpaperInfoActivity.WallpaperInfoView holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View view) {
		AppUtil.setWallpaper(this.holder.previewBitmap);
	}
}
