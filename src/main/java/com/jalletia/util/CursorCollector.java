/*
 * Gathers query rows into a caller-supplied list: each row passed to onRow is converted by the
 * mapper and appended to results.
 */
package com.jalletia.util;

import android.database.Cursor;

import java.util.ArrayList;

class CursorCollector implements MyDBManager.RowCallback {
	CursorCollector(ImageTextTipList list, MyGridView.CursorMapper mapper,
			ArrayList results) {
		this.list = list;
		this.mapper = mapper;
		this.results = results;
	}

	final ImageTextTipList list;
	private final MyGridView.CursorMapper mapper;
	private final ArrayList results;

	@Override
	public void onRow(Cursor cursor) {
		// With no mapper every row is skipped and results stays unchanged; otherwise the cast
		// throws ClassCastException unless the mapper returns an ImageText.ImageTextItem.
		if (mapper != null) {
			Object o = mapper.mapCursor(cursor);
			results.add((ImageText.ImageTextItem) o);
		}
	}

}
