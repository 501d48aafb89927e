/*
 * Web view with JavaScript and plugins on, a saved text size, and helpers to load or append HTML
 * strings. Construction runs initSettings, which reads the saved text size and installs a
 * ScrollOffset web view client. applyTextSize and cycleTextSize write changes back through
 * PrefsUtil under the same key. Scroll changes go to an optional ScrollListener by comparing the
 * scroll offset with the scaled content height. appendHtml adds markup to htmlBuffer and reloads
 * the whole buffer on each call. Image taps reach Java through a JavaScript interface named
 * imagelistner.
 */
package com.jalletia.util;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebSettings.PluginState;
import android.webkit.WebSettings.RenderPriority;
import android.webkit.WebSettings.TextSize;
import android.webkit.WebView;

public class MyWebView extends VideoEnabledWebView {

	public interface ScrollListener {
		void onReachBottom();	
		void onReachTop();
	}

	/**
	 * Null means top and bottom edges are not reported.
	 */
	public ScrollListener scrollListener = null;	
	
	/**
	 * Current text size, seeded from preferences in initSettings before any cycling happens.
	 */
	TextSize textSize;
	
	public interface UrlInterceptor{
		boolean shouldOverrideUrl(String url);
	}
	
	public interface PageLoadListener {
		void onPageFinished(WebView view, String url);
	}
	
	UrlInterceptor urlInterceptor = null;
	PageLoadListener pageLoadListener = null;
	public void setUrlInterceptor(UrlInterceptor interceptor){
		this.urlInterceptor = interceptor;
	}
	
	public void setPageLoadListener(PageLoadListener listener){
		this.pageLoadListener = listener;
	}
	
	public MyWebView(Context context) {
		super(context);
		initSettings();
	}
	

	public MyWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initSettings();
	}	
	
	/**
	 * The interface is registered only when enabling. Passing false clears the flag but leaves any
	 * earlier registration in place.
	 */
	public void setImageClickEnabled(boolean enabled){
		this.imageClickEnabled = enabled;
		if(this.imageClickEnabled){
			addJavascriptInterface(new WebImageClickListener(this), "imagelistner");				
		}
	}	

	public void setScrollListener(ScrollListener listener) {
		this.scrollListener = listener;
	}
	

		
	public TextSize loadTextSizePref(){
		
		// With no stored value the default name gives TextSize.NORMAL. TextSize.valueOf throws
		// IllegalArgumentException if the stored string names no constant.
		String textSizeString = PrefsUtil.getString("webview_text_size", TextSize.NORMAL.toString());
		return  TextSize.valueOf(textSizeString);
	}
	
	public void saveTextSizePref(TextSize newSize){
		PrefsUtil.putString("webview_text_size", newSize.toString());
	}
	
	/**
	 * Settings, preference and field are updated together, so cycleTextSize always steps from the
	 * size last applied.
	 */
	public void applyTextSize(TextSize newSize){
		getSettings().setTextSize(newSize); 
		saveTextSizePref(newSize);
		textSize = newSize;				
	}
	
	public void cycleTextSize() {		
		// Steps one size up and wraps around: NORMAL becomes LARGER, LARGER becomes LARGEST, and
		// LARGEST goes back to SMALLEST.
		switch(textSize){
			case LARGER:textSize = TextSize.LARGEST;break;
			case LARGEST:textSize = TextSize.SMALLEST;break;
			case NORMAL:textSize = TextSize.LARGER;break;
			case SMALLER:textSize = TextSize.NORMAL;break;
			case SMALLEST:textSize = TextSize.SMALLER;break;
			default:break;
		}
		applyTextSize(textSize);
	}
	
	public void setZoomEnabled(boolean enabled){
		WebSettings settings = getSettings();
		settings.setBuiltInZoomControls(enabled);
		settings.setUseWideViewPort(enabled);	
	}
	
	
	@SuppressLint("SetJavaScriptEnabled") 
	@TargetApi(8)
	private void initSettings(){
		WebSettings settings = getSettings();
		settings.setJavaScriptEnabled(true);		
		settings.setPluginsEnabled(true);
		// The plugin state is set only above SDK level 7, in line with the TargetApi(8)
		// annotation.
		if(AppUtil.getSdkVersion() > 7){
			settings.setPluginState(PluginState.ON);
		}
		settings.setRenderPriority(RenderPriority.HIGH);
		
		// The view opens with the last size saved by applyTextSize.
		textSize = loadTextSizePref();
		this.getSettings().setTextSize(textSize);
		
		setWebViewClient(new ScrollOffset(this));
		
		this.setBackgroundColor(AppUtil.getColor2(R.color.page_bg));
	}	
	
	

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		// Back walks the page history while there is one. Otherwise the key falls through to the
		// default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && canGoBack()) {
			goBack();
			return true;
    }
		
		return super.onKeyDown(keyCode, event);
	}
	
	
	
	public void loadHtml(String html){
		this.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
	}
	
	String htmlBuffer = "";
	
	
	boolean imageClickEnabled = false;
	
	
	public void appendHtml(String html) {

		// Each call reloads the full accumulated markup, not just the new piece. The buffer is
		// only ever added to in this class.
		htmlBuffer += html;
		// The scroll position is captured before loadHtml replaces the page content.
		savedScrollY = this.getScrollY();
		savedScrollX = this.getScrollX();
		htmlAppended = true;
		loadHtml(htmlBuffer);
	}
	
	
	int savedScrollY = 0;
	int savedScrollX = 0;
			
	public void loadHtmlBody(String html){		
		this.loadDataWithBaseURL(null, String.format("<htm><body>%s</body></html>", html), "text/html", "utf-8", null);
	}
	

	public void setTransparentBackground(){		
		this.setBackgroundColor(AppUtil.getColor2(R.color.almost_transparent));
	}
	

	@Override
	public void setBackgroundResource(int resId) {
		// The almost-transparent color is applied first, and then the resource is set over it.
		setTransparentBackground();
		super.setBackgroundResource(resId);
	}
	




	boolean htmlAppended = false;
	
	@Override
	protected void onScrollChanged(int x, int y, int oldx, int oldy) {			
		super.onScrollChanged(x, y, oldx, oldy);
		// Both edges are tested on every scroll event while a listener is set. A callback fires
		// each time its condition holds, not only on first arrival at an edge.
		if(scrollListener != null){
			if(isAtBottom()) scrollListener.onReachBottom();			
			if(isAtTop()) scrollListener.onReachTop();
		}
	}




	public boolean isAtTop(){		
		// Any vertical offset below one pixel counts as the top.
		return getScrollY() < 1;
	}
	
	

	public boolean isAtBottom(){
		// scaled content height compared with the bottom edge of the visible area
		float height = this.getContentHeight() * this.getScale();	
		float selfHeight = this.getHeight() + this.getScrollY();	
		// The one-pixel tolerance absorbs float rounding. For example, content height 1000 at
		// scale 1.5 gives 1500, so a view 800 tall is at the bottom when scrollY is 700.
		return Math.abs(height - selfHeight) < 1;
	}


	public static interface ImageClickListener{
		void onImageClick(String url);
	}
	
	// attaches a click handler to every img that reports its src to the "imagelistner" interface
	final void injectImageClickScript(){
	    // Handlers attach only to img elements present when this runs. The call reaches Java only
	    // if setImageClickEnabled(true) registered the imagelistner interface.
	    loadUrl("javascript:(function(){" +
	    		"var objs = document.getElementsByTagName(\"img\"); " +
	    		"for(var i=0;i<objs.length;i++) " + 
	    		" { " +
	    		"   objs[i].onclick=function() " + 
	    		"     { " +
	    		"         window.imagelistner.onImageClick(this.src); " + 
	    		"     } " + 
	    		" }" +
	    		"})()");
	   }

	
}
