package com.jalletia.util;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.jalletia.umeng.CommentPrefetcher;

class TopicWebViewClient extends WebViewClient {

	final TopicDetailView detailView;
	private final  TopicDetailView.TopicDetail item;
	private final LinearLayout container;
	private boolean prefetchAdded;
	
	TopicWebViewClient(TopicDetailView detailView, TopicDetailView.TopicDetail item,
			LinearLayout container) {
		super();
		this.detailView = detailView;
		this.item = item;
		this.container = container;
	}

	/**
	 * Runs on every page finish; the prefetch view is appended to the container only on the first
	 * one, so reloads and redirects do not add more.
	 */
	@Override
	public void onPageFinished(WebView view, String url) {
		if (prefetchAdded) {
			return;
		}
		prefetchAdded = true;
		CommentPrefetcher prefetcher = new CommentPrefetcher(detailView.getContext(),item.author);
		View prefetchView = prefetcher.createView(true);
		prefetchView.setBackgroundResource(R.drawable.list_item_bg_selecotr);
		container.addView(prefetchView,FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.WRAP_CONTENT);
	}
	
}
