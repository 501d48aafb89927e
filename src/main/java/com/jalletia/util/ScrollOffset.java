package com.jalletia.util;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Client of a MyWebView: hands link clicks to its UrlInterceptor, restores the scroll offset after
 * appended HTML is reloaded, and reports finished pages to its PageLoadListener.
 */
class ScrollOffset extends WebViewClient {
	final MyWebView view;

	ScrollOffset(MyWebView view) {
		this.view = view;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView webView, String url) {
		// With no interceptor, false is returned and the WebView loads the link itself.
		return view.urlInterceptor != null && view.urlInterceptor.shouldOverrideUrl(url);
	}

	@Override
	public void onPageFinished(WebView webView, String url) {
		// The flag is cleared first, so only the first finished load after an append restores the
		// offset.
		if (view.htmlAppended) {
			view.htmlAppended = false;
			// The offset is restored 100 ms later rather than at once.
			view.postDelayed(new ScrollRunnable(this), 100L);
		}
		if (view.pageLoadListener != null) {
			view.pageLoadListener.onPageFinished(webView, url);
		}
	}
}
