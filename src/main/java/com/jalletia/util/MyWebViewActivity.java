/*
 * Activity that shows one MyWebView loading a URL taken from the intent extras. start stores the
 * URL under a key read from a string resource, and onCreate reads it back with the same key.
 */
package com.jalletia.util;

import android.content.Context;
import android.os.Bundle;

import com.jalletia.activity.MyPageActivity;

public class MyWebViewActivity extends MyPageActivity{
	
	public static void start(Context context, String title, String url){
		Bundle extras = createPageArgs(title);
		extras.putString(AppUtil.getString2(R.string.url), url);	
		AppUtil.startActivity2(context, MyWebViewActivity.class, extras);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyWebView webview = new MyWebView(this);
		String url = getIntent().getExtras().getString(AppUtil.getString2(R.string.url));
		webview.loadUrl(url);		
		setContentView(webview);
	}
	
}
