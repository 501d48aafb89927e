/*
 * Callback made by ImageLoader.display that sets a loaded drawable as the view's background only
 * while the view's tag still equals the loaded URL.
 */
package com.jalletia.util;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

class TagCheckingImageCallback implements ImageLoader.ImageLoadCallback {
	final ImageLoader loader;
	private final ImageView view;

	TagCheckingImageCallback(ImageLoader loader, ImageView view) {
		this.loader = loader;
		this.view = view;
	}

	@Override
	public void onImageError(String url, Exception e) {
		// do nothing
	}

	@Override
	public void onImageLoaded(String url, Drawable d) {
		String tag = (String) this.view.getTag();
		// A view recycled for another URL carries a new tag, so a late result for the old URL is
		// dropped.
		if (tag != null && url != null && url.equals(tag)) {
			this.view.setBackgroundDrawable(d);
		}
	}
}
