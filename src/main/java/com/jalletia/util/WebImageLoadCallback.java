/*
 * Callback that shows a loaded image as the bitmap content of the activity's image view; errors
 * and null drawables change nothing.
 */
package com.jalletia.util;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

class WebImageLoadCallback implements ImageLoader.ImageLoadCallback {
	final WebImageShowActivity activity;

	WebImageLoadCallback(WebImageShowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onImageError(String s, Exception e) {
	}

	@Override
	public void onImageLoaded(String url, Drawable drawable) {
		if (drawable == null)
			return;
		// Assumes a BitmapDrawable; any other drawable type throws ClassCastException.
		BitmapDrawable d = (BitmapDrawable) drawable;
		this.activity.imageView.setImageBitmap(d.getBitmap());
	}
}
