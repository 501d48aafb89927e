/*
 * A row callback that turns each cursor row into a WeaponData and appends it to the caller's list,
 * giving one page entry per row in cursor order.
 */
package com.jalletia.qmqz.weapon;

import android.database.Cursor;

import com.jalletia.util.MyDBManager;

import java.util.ArrayList;

class WeaponPageCollector implements MyDBManager.RowCallback {

    final WeaponViewPagerActivity activity;
    private final ArrayList items;

    WeaponPageCollector(WeaponViewPagerActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onRow(Cursor c) {
        items.add(WeaponInfoActivity.WeaponData.fromCursor(c));
    }
}
