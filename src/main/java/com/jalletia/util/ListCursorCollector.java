package com.jalletia.util;

import android.database.Cursor;

import java.util.ArrayList;

/**
 * Row callback that maps each database cursor row through a CursorMapper and appends the result to
 * a list the caller supplies; without a mapper, rows are skipped.
 */
class ListCursorCollector implements MyDBManager.RowCallback {
    ListCursorCollector(MyListView listView, MyGridView.CursorMapper mapper, ArrayList results) {
        this.listView = listView;
        this.mapper = mapper;
        this.results = results;
    }

    @Override
    public void onRow(Cursor cursor) {
        if (mapper != null) {
            results.add(mapper.mapCursor(cursor));
        }
    }

    final MyListView listView;
    private final MyGridView.CursorMapper mapper;
    private final ArrayList results;
}
