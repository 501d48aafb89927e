/*
 * Row callback for a database query: each cursor row is mapped through the grid's CursorMapper and
 * appended to the caller's list. With no mapper, rows are skipped.
 */
package com.jalletia.util;

import android.database.Cursor;

import java.util.ArrayList;

class GridCursorCollector implements MyDBManager.RowCallback {
	final MyGridView gridView;
	private final MyGridView.CursorMapper rowBuilder;
	private final ArrayList list;
	GridCursorCollector(
			MyGridView instance,
			MyGridView.CursorMapper cb,
			ArrayList toFill) {
		gridView = instance;
		rowBuilder = cb;
		list = toFill;
	}
	@Override
	public void onRow(Cursor cur) {
		if (rowBuilder != null)
			list.add(rowBuilder.mapCursor(cur));
	}
}
