/*
 * Row callback that fills one article object from each row via fillFromCursor; TopicDao.findTopic
 * uses it.
 */
package com.jalletia.topic;

import android.database.Cursor;

import com.jalletia.util.MyDBManager;

class TopicDetailCursorCallback implements MyDBManager.RowCallback {
	private final TopicContentFormatter.ArticleContent topic;

	TopicDetailCursorCallback(TopicContentFormatter.ArticleContent topic) {
		this.topic = topic;
	}

	@Override
	public void onRow(Cursor cursor) {
		topic.fillFromCursor(cursor);
	}
}
