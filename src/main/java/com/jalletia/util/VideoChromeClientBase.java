/*
 * Plays a web page's video full screen. When the WebView asks to show a custom view, the content
 * container is hidden, the video view is added to the FullscreenViews layer and made visible, a
 * script is injected so each video's end calls back through the page interface, and the fullscreen
 * listener is told. Hiding reverses these steps and then tells the WebView its custom view is
 * gone. exitFullscreen does the same on demand and reports whether a video was open. The
 * constructor registers the client on its VideoEnabledWebView, whose isFullscreen reads
 * customView.
 */
package com.jalletia.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;

import com.jalletia.activity.MyPageActivity;

/**
 * Chrome client that plays page video full screen: the content view is hidden and the video view
 * shown in the FullscreenViews layer until the video ends or exitFullscreen is called.
 */
public class VideoChromeClientBase extends WebChromeClient {
	public interface FullscreenListener {
		void onFullscreenChanged(boolean fullscreen);
	}

	/**
	 * Layer, placed after the content, that holds the video view while full screen.
	 */
	public static class FullscreenViews extends FrameLayout {
		public FullscreenViews(Context context) {
			super(context);
			setVisibility(View.GONE);
		}
	}

	/**
	 * Read from the layer each time a video goes full screen; it is static, so all clients share
	 * one value.
	 */
	static int originalSystemUiVisibility;
	final View container;
	final FullscreenViews views;
	final View videoLoading;
	final VideoEnabledWebView webView;
	FullscreenListener fullscreenListener;
	View customView;
	CustomViewCallback customViewCallback;

	VideoChromeClientBase(View container, FullscreenViews views, View videoLoading,
			VideoEnabledWebView webView) {
		this.container = container;
		this.views = views;
		this.videoLoading = videoLoading;
		this.webView = webView;
		// Registers this client on the view so that VideoEnabledWebView.isFullscreen can check
		// customView.
		webView.videoChromeClient = this;
	}

	public static VideoChromeClientBase create(MyPageActivity activity, View container,
			FullscreenViews views, VideoEnabledWebView webView, FullscreenListener listener) {
		// create passes null for the loading view, so the getVideoLoadingProgressView of this
		// class returns null for clients built here.
		VideoChromeClientBase client = new ProgressChromeClient(container, views, null, webView);
		// The window flags are read now, before any full screen change, and given to the toggle
		// listener.
		client.fullscreenListener = new FullscreenToggleListener(true, activity,
				activity.getWindow().getAttributes().flags, listener);
		return client;
	}

	@Override
	public void onShowCustomView(View view, CustomViewCallback callback) {
		// A second request while a video is open is refused by hiding the new view at once, so
		// customView stays the first one.
		if (customView != null) {
			callback.onCustomViewHidden();
			return;
		}
		customView = view;
		customViewCallback = callback;
		originalSystemUiVisibility = views.getSystemUiVisibility();
		container.setVisibility(View.GONE);
		views.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		views.setVisibility(View.VISIBLE);
		// This runs after the view is added. Each video element present at this moment gets an
		// ended listener that calls notifyVideoEnd through the interface registered under JS_NAME.
		// Videos added to the page later get no listener.
		webView.loadUrl("javascript:(function(){var v=document.getElementsByTagName('video');"
				+ "for(var i=0;i<v.length;i++)v[i].addEventListener('ended',function(){"
				+ VideoEnabledWebView.JS_NAME + ".notifyVideoEnd();});})()");
		fullscreenListener.onFullscreenChanged(true);
	}

	@Override
	public void onHideCustomView() {
		if (customView == null) {
			return;
		}
		// customView is cleared before the WebView and the listener are told, so isFullscreen is
		// already false when their callbacks run.
		views.setVisibility(View.GONE);
		views.removeView(customView);
		container.setVisibility(View.VISIBLE);
		customView = null;
		customViewCallback.onCustomViewHidden();
		fullscreenListener.onFullscreenChanged(false);
	}

	@Override
	public View getVideoLoadingProgressView() {
		return videoLoading;
	}

	/**
	 * @return true when a video was full screen and has been closed
	 */
	public boolean exitFullscreen() {
		// Returns false with no side effects when nothing is full screen.
		if (customView == null) {
			return false;
		}
		onHideCustomView();
		return true;
	}
}
