/*
 * Renders a topic as an HTML page. setDetail inflates the detail layout into this view and loads a
 * centered, colored heading plus the body into its web view. It then attaches a TopicWebViewClient
 * given this view, the detail and the layout's container.
 */
package com.jalletia.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.jalletia.chat.ChatKeys;

public class TopicDetailView extends LinearLayout {
	public static class TopicDetail {
		public void setSubtitle(String subtitle) {
			this.subtitle = subtitle;
		}

		public String getSubtitle() {
			return subtitle;
		}

		public void setFooter(String footer) {
			this.footer = footer;
		}

		public String getFooter() {
			return footer;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public void setBody(String body) {
			this.body = body;
		}

		public void setAuthor(ChatKeys.ChatKey author) {
			this.author = author;
		}

		public ChatKeys.ChatKey getAuthor() {
			return author;
		}

		ChatKeys.ChatKey author;
		/**
		 * The text fields default to empty strings; author starts null.
		 */
		String title = "", body = "", subtitle = "", footer = "";

		public String getTitle() {
			return title;
		}

		public String getBody() {
			return body;
		}
	}

	public TopicDetailView(Context context) {
		super(context);
	}

	public TopicDetailView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setDetail(TopicDetail detail) {
		LayoutInflater.from(getContext()).inflate(R.layout.topic_detail_view,
				this, true);
		LinearLayout container = (LinearLayout) (findViewById(R.id.container));
		MyWebView webView = (MyWebView) findViewById(R.id.content);
		// Only the title is HTML-escaped, so "a<b" becomes "a&lt;b". A null title yields an empty
		// heading.
		String title = detail.title == null ? "" : TextUtils.htmlEncode(detail.title);
		// The body is appended unchanged after the heading, as markup.
		webView.loadHtml(AppUtil.buildHtml("<h3 align=\"center\"><font color=\"#663300\">"+title+"</font></h3>" + detail.body));
		webView.setWebViewClient(new TopicWebViewClient(this, detail, container));

	}
}
