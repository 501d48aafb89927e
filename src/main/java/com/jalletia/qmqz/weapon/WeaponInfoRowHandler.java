/*
 * A cursor row callback that turns each row into a WeaponLevelData and appends it to the weapon's
 * levels list, so list order follows cursor order.
 */
package com.jalletia.qmqz.weapon;

import android.database.Cursor;

import com.jalletia.util.MyDBManager;

class WeaponInfoRowHandler implements MyDBManager.RowCallback {

    private final WeaponInfoActivity.WeaponData weaponInfo;

    WeaponInfoRowHandler(WeaponInfoActivity.WeaponData weaponData) {
        weaponInfo = weaponData;
    }

    @Override
    public void onRow(Cursor c) {
        WeaponInfoActivity.WeaponLevelData levelData = WeaponInfoActivity.WeaponLevelData.fromCursor(c);
        // Every level gets the weapon-wide finderAdapter value as its scope.
        levelData.scope = weaponInfo.finderAdapter;
        weaponInfo.levels.add(levelData);
    }
}
