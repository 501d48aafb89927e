/*
 * A page that plays web video in a WebView, whose chrome client switches between the normal
 * content view and a fullscreen container. The header is hidden while in fullscreen. Back leaves
 * fullscreen before it closes the page, and pausing also leaves fullscreen. WebView onPause and
 * onResume are called reflectively, and failures are only printed.
 */
package com.jalletia.video;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.AppUtil;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.MyWebView;
import com.jalletia.util.R;
import com.jalletia.util.VideoChromeClientBase;

import java.lang.reflect.InvocationTargetException;

public class WebVideoActivity extends MyPageActivity {
	MyWebView webView;
	VideoChromeClientBase chromeClient;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppUtil.setPortrait(this, false);
		
		MyLinearLayout container = new MyLinearLayout(this);
		setContentView(container);
		
		
		setHeaderVisible(true);
		
		VideoChromeClientBase.FullscreenViews fsViews = new VideoChromeClientBase.FullscreenViews(this);
		
		MyLinearLayout contentView = new MyLinearLayout(this);
		
		container.addView(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		// Both the content view and the fullscreen container fill the page, and the chrome client
		// is given both.
		container.addView(fsViews, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		
    	webView = new MyWebView(this);
    	contentView.addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    	
		// Created after the WebView is in place so the client gets all its views, and set before
		// loadUrl so the first load already uses it.
		chromeClient = VideoChromeClientBase.create(this, 
				contentView, fsViews, webView, createFullscreenListener());
		webView.setWebChromeClient(chromeClient);
		
		String url = getIntent().getStringExtra(AppUtil.getString2(R.string.url));
		
		webView.loadUrl(url);
	}
	
	
	
	/**
	 * Subclasses can return another listener; the default is WebLoadListener.
	 */
	protected VideoChromeClientBase.FullscreenListener createFullscreenListener(){
		return new WebLoadListener(this);
	}
	
	void setFullscreen(boolean fullscreen) {
		setHeaderVisible(!fullscreen);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK 
				&& chromeClient.exitFullscreen()) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onPause() {
		chromeClient.exitFullscreen();
		super.onPause();
		// WebView.onPause is invoked reflectively
		try {
			// getMethod finds public methods, including inherited ones; a missing one throws
			// NoSuchMethodException, which is printed.
			webView.getClass().getMethod("onPause").invoke(webView, (Object[]) null);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		try {
			webView.getClass().getMethod("onResume").invoke(webView, (Object[]) null);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
	}
	
	public static void start(Context context, String title, String url){
		// The url goes under the key that onCreate reads.
		Bundle args = createPageArgs(title);
		args.putString(AppUtil.getString2(R.string.url), url);
		AppUtil.startActivity2(context, WebVideoActivity.class, args);
	}
}
