/*
 * List view filled from a SQL query: each row is mapped through a CursorMapper, and the resulting
 * list is handed to setItems.
 */
package com.jalletia.util;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

/**
 * 来自数据库的listview.
 *
 */
public abstract class DbBackedListView extends MyListView {
	public DbBackedListView(Context context) {
		super(context);
	}

	ArrayList<Object> items;

	public void loadFromDatabase(String sql, CursorMapper mapper) {
		// A new list is made for each load, and it must exist before the query because
		// CursorRowCollector appends to owner.items.
		items = new ArrayList<Object>();
		MyDBManager.queryForEach(sql, new CursorRowCollector(this, mapper));
		super.setItems(this.items);
	}

	public interface CursorMapper {
		Object map(Cursor paramCursor);
	}
}
