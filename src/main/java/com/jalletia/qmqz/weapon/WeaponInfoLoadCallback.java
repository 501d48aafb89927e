/*
 * A row callback that writes each row it receives into one shared WeaponData through
 * fillFromCursor, so every row lands in the same object.
 */
package com.jalletia.qmqz.weapon;

import android.database.Cursor;

import com.jalletia.util.MyDBManager;

class WeaponInfoLoadCallback implements MyDBManager.RowCallback {

    private final WeaponInfoActivity.WeaponData weaponInfo;

    WeaponInfoLoadCallback(WeaponInfoActivity.WeaponData weaponData) {
        weaponInfo = weaponData;
    }

    @Override
    public void onRow(Cursor c) {
        WeaponInfoActivity.WeaponData.fillFromCursor(weaponInfo, c);
    }
}
