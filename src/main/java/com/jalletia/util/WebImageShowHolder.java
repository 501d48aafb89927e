/*
 * PinchZoomTouchListener subclass that only adds a reference to its WebImageShowActivity.
 */
package com.jalletia.util;

class WebImageShowHolder extends PinchZoomTouchListener {
	final WebImageShowActivity activity;

	WebImageShowHolder(WebImageShowActivity loadCallback) {
		this.activity = loadCallback;
	}
}
