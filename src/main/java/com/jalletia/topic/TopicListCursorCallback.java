/*
 * Row callback that appends one TopicItem per row to the given list, copying date, title and
 * author; listTopicsByAuthor uses it, and other fields stay unset.
 */
package com.jalletia.topic;

import android.database.Cursor;

import com.jalletia.util.MyDBManager;

import java.util.ArrayList;

class TopicListCursorCallback implements MyDBManager.RowCallback {
	private final ArrayList list;

	TopicListCursorCallback(ArrayList arrayList) {
		this.list = arrayList;
	}

	@Override
	public void onRow(Cursor cursor) {
		TopicListAdapter.TopicItem item = new TopicListAdapter.TopicItem();
		list.add(item);

		item.date = MyDBManager.getStringColumn(cursor, "date");
		item.title = MyDBManager.getStringColumn(cursor, "title");
		item.author = MyDBManager.getStringColumn(cursor, "author");
	}
}
