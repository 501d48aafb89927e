/*
 * Row callback that turns each cursor row into a grid item and appends it to the caller's list;
 * the item text comes from the "charpter" column and the icon is always the book drawable.
 */
package com.jalletia.util;

import android.database.Cursor;

import com.jalletia.grid_view.IconTextGridView;

import java.util.ArrayList;

class ChapterRowHandler implements MyDBManager.RowCallback {
	final BookCharpterListActivity activity;
	private final ArrayList items;

	ChapterRowHandler(BookCharpterListActivity activity, ArrayList items) {
		this.activity = activity;
		this.items = items;
	}

	@Override
	public void onRow(Cursor cursor) {
		IconTextGridView.IconTextGridItem item = new IconTextGridView.IconTextGridItem();
		// The item is added before its fields are set, which works because the list holds this
		// same object.
		this.items.add(item);
		String charpally = MyDBManager.getStringColumn(cursor, "charpter");
		item.text = charpally;
		item.iconId = R.drawable.book;
	}
}
