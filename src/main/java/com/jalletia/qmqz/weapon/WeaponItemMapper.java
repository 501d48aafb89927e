/*
 * Maps one weapon row to a grid item for WeaponGridView: the name column becomes the item text and
 * the icon column the image.
 */
package com.jalletia.qmqz.weapon;

import android.database.Cursor;

import com.jalletia.util.ImageText;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.MyGridView;

class WeaponItemMapper implements MyGridView.CursorMapper {

    final WeaponPickerView.WeaponGridView gridView;

    WeaponItemMapper(WeaponPickerView.WeaponGridView weaponGridView) {
        gridView = weaponGridView;
    }

    @Override
    public Object mapCursor(Cursor c) {
        // A new item is built for each row, so nothing is shared between grid cells.
        ImageText.ImageTextItem item = new ImageText.ImageTextItem();
        item.text = MyDBManager.getStringColumn(c, "name");
        // The icon column holds a drawable name, resolved to its resource id.
        item.imageResId = MyDBManager.getIntFromString(c, "icon");
        return item;
    }
}
