/*
 * Page loader that shows one article in a web view. ArticleWebView is registered as its data view;
 * its fetch calls the subclass's getContent, and validate renders the returned ArticleContent as
 * HTML through TopicContentFormatter.
 */
package com.jalletia.topic;

import android.content.Context;

import com.jalletia.util.MyWebView;
import com.jalletia.util.UrlPageLoadder;

/**
 * One article as a page: the loader shows in a web view the article that getContent returns.
 */
public abstract class ContentPageView extends UrlPageLoadder {
	public ContentPageView(Context context) {
		super(context);
		addDataView(new ArticleWebView(context));
	}

	public abstract TopicContentFormatter.ArticleContent getContent(String url, int page) throws Exception;

	class ArticleWebView extends MyWebView implements UrlPageLoadder.PageSource {
		ArticleWebView(Context context) {
			super(context);
		}

		@Override
		public boolean validate(Object article) {
			// A null article counts as a failed load and leaves the web view unchanged.
			if (article == null) {
				return false;
			}
			loadHtml(TopicContentFormatter.buildHtml((TopicContentFormatter.ArticleContent) article));
			return true;
		}

		@Override
		public boolean isLoadStopped() {
			return true;
		}

		@Override
		public Object fetch(String url, int page) throws Exception {
			return getContent(url, page);
		}
	}
}
