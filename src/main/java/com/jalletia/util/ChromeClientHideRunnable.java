/*
 * Runnable that asks the chrome client attached to the callback's web view to hide its custom
 * view; when no such client is set, it does nothing.
 */
package com.jalletia.util;

class ChromeClientHideRunnable implements Runnable {
	final VideoEnabledWebView.CustomViewCallback chromeClient;

	ChromeClientHideRunnable(VideoEnabledWebView.CustomViewCallback chromeClient) {
		this.chromeClient = chromeClient;
	}

	@Override
	public void run() {
		if (((VideoEnabledWebView) this.chromeClient.webView).videoChromeClient != null) {
			((VideoEnabledWebView) this.chromeClient.webView).videoChromeClient.onHideCustomView();
		}
	}
}
