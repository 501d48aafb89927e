/*
 * Fills a list by running a SQL query and mapping each cursor row to one item through a mapper
 * supplied by the caller.
 */
package com.jalletia.util;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

/**
 *  封装ArrayList<Object>加载逻辑
 */
public abstract class DBListView extends MyListView {

	static public interface CursorMapper {
		Object mapCursor(Cursor cursor);
	};

	ArrayList<Object> items;

	public DBListView(Context context) {
		super(context);
	}
	
	public void loadItems(String sql, final CursorMapper mapper) {
		// Each load starts a fresh list, so earlier rows are replaced, not appended.
		items = new ArrayList<Object>();
		MyDBManager.queryForEach(sql, new MyDBManager.RowCallback() {			
			@Override
			public void onRow(Cursor cursor) {
				items.add(mapper.mapCursor(cursor));
			}
		});
		super.setItems(items);
	}
}
