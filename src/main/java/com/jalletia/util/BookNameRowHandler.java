/*
 * Row callback that reads the "name" column of each cursor row and appends it, in row order, to
 * the list the caller passed in.
 */
package com.jalletia.util;

import android.database.Cursor;

import java.util.ArrayList;

class BookNameRowHandler implements MyDBManager.RowCallback {
	final BookListActivity activity;
	private final ArrayList names;

	BookNameRowHandler(BookListActivity activity, ArrayList names) {
		this.activity = activity;
		this.names = names;
	}

	@Override
	public void onRow(Cursor cursor) {
		String str = MyDBManager.getStringColumn(cursor, "name");
		this.names.add(str);
	}
}
