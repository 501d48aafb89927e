/*
 * Runnable that LoadTask posts to the main-thread handler to report a failed load and its URL to
 * the callback.
 */
package com.jalletia.util;

class ExceptionDeliveryTask implements Runnable {
	private final Exception error;
	final ImageLoader.LoadTask loadTask;

	ExceptionDeliveryTask(ImageLoader.LoadTask loadTask, Exception error) {
		this.loadTask = loadTask;
		this.error = error;
	}

	@Override
	public void run() {
		this.loadTask.callback.onImageError(loadTask.url, error);
	}
}
