/*
 * Runnable that hands a loaded drawable and its request URL to the load task's callback;
 * ImageLoader posts it to the main-thread handler.
 */
package com.jalletia.util;

import android.graphics.drawable.Drawable;

class DrawableDeliveryTask implements Runnable {
	private final Drawable drawable;
	final ImageLoader.LoadTask loadTask;

	DrawableDeliveryTask(ImageLoader.LoadTask loadTask, Drawable drawable) {
		this.loadTask = loadTask;
		this.drawable = drawable;
	}

	@Override
	public void run() {
		this.loadTask.callback.onImageLoaded(loadTask.url, drawable);
	}
}
