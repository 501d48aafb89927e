/*
 * Loads the page URL inside an HtmlParser.HtmlWebView. loadPage hands the inherited url to that
 * view, and its PageLoadListener receives the loaded page. finished is a flag that subclasses set
 * through markFinished.
 */
package com.jalletia.shop;

import android.content.Context;
import android.util.AttributeSet;

import com.jalletia.util.HtmlParser;
import com.jalletia.util.UrlPageLoadder;

//使用WebView加载http地址
public abstract class UrlWebViewLoader extends UrlPageLoadder{

	public UrlWebViewLoader(Context context) {
		super(context);
		initWebView();
	}

	public UrlWebViewLoader(Context context, AttributeSet attrs) {
		super(context, attrs);
		initWebView();
	}

	boolean finished = false;
	public void markFinished(){
		finished = true;
	}
	
	private void initWebView(){
		webView = new HtmlParser.HtmlWebView(getContext());
		webView.setLoadListener(new PageLoadListener(this));
	}
	
	@Override
	protected void loadPage() {
		webView.loadUrl(url);
	}

	HtmlParser.HtmlWebView webView;
	
	Object pageData;

}
