/*
 * Video-capable chrome client that differs from VideoChromeClientBase only in ignoring page load
 * progress: its override is empty and does not call super.
 */
package com.jalletia.util;

import android.view.View;
import android.webkit.WebView;

class ProgressChromeClient extends VideoChromeClientBase {
	ProgressChromeClient(View container, VideoChromeClientBase.FullscreenViews views, View videoLoading,
			VideoEnabledWebView webView) {
		super(container, views, videoLoading, webView);
	}
	@Override
	public void onProgressChanged(WebView webView, int progress) {
	}
}
