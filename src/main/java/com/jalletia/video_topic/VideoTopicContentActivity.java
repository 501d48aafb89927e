/*
 * Base for video topic pages. onCreate sets orientation before the parent setup, then applies the
 * ad layout and turns off the HTML title and first load. buildPlayer returns an iframe element for
 * a video key on one of two embedded players. dispatchKeyEvent turns a back press outside
 * fullscreen into a two-step exit: the first press restores the header, hides comments and shows a
 * warning, and a second press within two seconds blanks the page and finishes.
 */
package com.jalletia.video_topic;

import android.os.Bundle;
import android.view.KeyEvent;

import com.jalletia.topic.TopicContentActivity;
import com.jalletia.util.AppUtil;
import com.jalletia.util.ToastUtil;

import org.jsoup.nodes.Attribute;
import org.jsoup.nodes.Element;
import org.jsoup.parser.Tag;

public abstract class VideoTopicContentActivity extends TopicContentActivity {
    public static enum VideoNodeType {
    	TYPE_YOUKU
    	, TYPE_TENCENT
    }
	
    protected void onCreate(Bundle savedInstanceState) {
    	// Called before super.onCreate so the orientation is set before the parent builds the
    	// page.
    	AppUtil.setPortrait(this, false);
        super.onCreate(savedInstanceState);
        applyAdLayout();
		setShowHtmlTitle(false);
		setFirstLoad(false);
    }

	/**
	 * The iframe has allowfullscreen, a zero frameborder, and a src made by putting the key into
	 * the embed path.
	 */
	private static Element buildYoukuIframe(String key) {
		org.jsoup.nodes.Attributes attrs = new org.jsoup.nodes.Attributes();
		attrs.put(new Attribute("allowfullscreen", ""));
		attrs.put(new Attribute("frameborder", "0"));
		attrs.put(new Attribute("src", String.format("http://player.youku.com/embed/%s", key)));
		return new Element(Tag.valueOf("iframe"), "", attrs);
	}
	
	private static Element buildTencentIframe(String key) {
		org.jsoup.nodes.Attributes attrs = new org.jsoup.nodes.Attributes();
		attrs.put(new Attribute("allowfullscreen", ""));
		attrs.put(new Attribute("frameborder", "0"));
		attrs.put(new Attribute("src", String.format("http://v.qq.com/iframe/player.html?vid=%s&tiny=0&auto=0", key)));
		return new Element(Tag.valueOf("iframe"), "", attrs);
	}

	/**
	 * Only TYPE_TENCENT gets the second player. Every other value falls to the default branch and
	 * builds the first player.
	 */
	public static Element buildPlayer(VideoNodeType videoNodeType, String key) {
		Element child;
		switch (videoNodeType) {
		case TYPE_TENCENT:
			child = buildTencentIframe(key);
			break;
		default:
			child = buildYoukuIframe(key);
			break;
		}
		return child;
	}
	
	/**
	 * Video mode hides the header.
	 */
	public void setVideoMode(boolean videoMode) {
		setHeaderVisible(!videoMode);
	}

	/**
	 * The start value of -9999 is far more than 2000 ms before any real clock time, so the first
	 * back press always shows the warning.
	 */
	public long lastBackPressTime = -9999;

	public boolean dispatchKeyEvent(android.view.KeyEvent event) {
		boolean handled = false;
		// In fullscreen, and for every other key or action, the event goes to the parent's
		// handling.
		if (!webView.isFullscreen() && event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			long currentTime = System.currentTimeMillis();
			// Example: presses at 10000 and 11500 ms are 1500 ms apart, so the second one exits.
			// Presses at 10000 and 12500 ms are 2500 ms apart, so the second one warns again.
			if (currentTime - lastBackPressTime > 2000) {
				ToastUtil.show(getApplicationContext(), "再按一次退出视频播放");
				lastBackPressTime = System.currentTimeMillis();
				setVideoMode(false);
				setCommentsVisible(false);
				// VideoTopicContentRefresher is posted to run 2000 ms later, the same length as
				// the exit window.
				AppUtil.postDelayed2(new VideoTopicContentRefresher(this), 2000);
			} else {
				// Loading about:blank replaces the playing page before the history step and
				// finish().
				webView.loadUrl("about:blank");
    			if (webView.canGoBack()) {
    				webView.goBack();
    			}
    			finish();
			}
			handled = true;
		} else {
			handled = super.dispatchKeyEvent(event);
		}
		return handled;
	};
	
}
