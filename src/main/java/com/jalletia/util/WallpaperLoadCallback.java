/*
 * Callback for the wallpaper detail view: on success it shows the image, keeps its bitmap for
 * saving or for setting as wallpaper, and calls toggleGone with false on both action buttons.
 */
package com.jalletia.util;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

class WallpaperLoadCallback implements ImageLoader.ImageLoadCallback {
	final WallpaperInfoActivity.WallpaperInfoView holder;

	WallpaperLoadCallback(WallpaperInfoActivity.WallpaperInfoView holder) {
		this.holder = holder;
	}

	@Override
	public void onImageError(String url, Exception e) {
	}

	@Override
	public void onImageLoaded(String url, Drawable drawable) {
		// A null drawable, like an error, leaves the view unchanged.
		if (drawable == null)
			return;

		this.holder.iconView.setBackgroundDrawable(drawable);
		// Assumes a BitmapDrawable, and any other type throws ClassCastException. The bitmap is
		// stored before the buttons are touched, so their listeners find it.
		this.holder.previewBitmap = ((BitmapDrawable) drawable).getBitmap();
		 AppUtil.toggleGone(this.holder.saveButton, false);
		 AppUtil.toggleGone(this.holder.wallpaperButton, false);
	}
}
