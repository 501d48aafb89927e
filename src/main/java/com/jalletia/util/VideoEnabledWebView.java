package com.jalletia.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

/**
 * WebView whose page can play video full screen through a VideoChromeClientBase; the page reports
 * the end of a video through the script interface, which leaves full screen.
 */
public class VideoEnabledWebView extends WebView {
	public static class CustomViewCallback {
		final WebView webView;

		CustomViewCallback(WebView webView) {
			this.webView = webView;
		}

		@JavascriptInterface
		public void notifyVideoEnd() {
			// Script interface calls arrive on a WebView background thread, so hiding the video is
			// posted to the main thread.
			new Handler(Looper.getMainLooper()).post(new ChromeClientHideRunnable(this));
		}
	}

	/**
	 * Name the page script calls; it must match the script injected by VideoChromeClientBase.
	 */
	static final String JS_NAME = "_VideoEnabledWebView";
	VideoChromeClientBase videoChromeClient;

	public VideoEnabledWebView(Context context) {
		super(context);
		// Both constructors register the interface, so inflated views and code-built views behave
		// alike.
		addJavascriptInterface(new CustomViewCallback(this), JS_NAME);
	}

	public VideoEnabledWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		addJavascriptInterface(new CustomViewCallback(this), JS_NAME);
	}

	public boolean isFullscreen() {
		// Full screen exactly while the chrome client holds a custom view.
		return videoChromeClient != null && videoChromeClient.customView != null;
	}
}
