package com.jalletia.topic;

import android.database.Cursor;

import com.jalletia.grid_view.TextViewGridView;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.MyGridView;

/**
 * Turns each row into a grid item with the fixed type and the row's title.
 */
class TitleCursorMapper implements MyGridView.CursorMapper {
	private final String title;
	final LocalTopicNormalListActivity.LocalTopicGridView gridView;

	TitleCursorMapper(LocalTopicNormalListActivity.LocalTopicGridView localTopicGridView, String title) {
		gridView = localTopicGridView;
		this.title = title;
	}

	@Override
	public Object mapCursor(Cursor cursor) {
		TextViewGridView.TextItem titleItem = new TextViewGridView.TextItem();
		titleItem.type = title;
		titleItem.title = MyDBManager.getStringColumn(cursor, "title");
		return titleItem;
	}
}
