/*
 * Row callback used by DbBackedListView: it maps each row to an object and appends it to the
 * owner's items list.
 */
package com.jalletia.util;

import android.database.Cursor;

class CursorRowCollector implements MyDBManager.RowCallback {
    private final DbBackedListView.CursorMapper mapper;
    final DbBackedListView owner;
    CursorRowCollector(DbBackedListView owner, DbBackedListView.CursorMapper mapper) {
        this.owner = owner;
        this.mapper = mapper;
    }
    @Override
    public void onRow(Cursor cursor) {
        // With a null mapper, every row is skipped and items stays empty.
        if (this.mapper != null)
            this.owner.items.add(this.mapper.map(cursor));
    }
}
