/*
 * Row callback that hands each cursor row, together with the article given at construction, to
 * LocalTopicContentActivity.fillRecord, so one article object receives every row a query yields.
 */
package com.jalletia.topic;

import android.database.Cursor;

import com.jalletia.util.MyDBManager;

class LocalContentCursorCallback implements MyDBManager.RowCallback {
	private final TopicContentFormatter.ArticleContent topic;
	final LocalTopicContentActivity activity;

	LocalContentCursorCallback(LocalTopicContentActivity localTopicContentActivity,
			TopicContentFormatter.ArticleContent topic) {
		this.activity = localTopicContentActivity;
		this.topic = topic;
	}

	@Override
	public void onRow(Cursor cursor) {
		activity.fillRecord(topic, cursor);
	}
}
