/*
 * Maps each equipment cursor row to an ImageText.ImageTextItem with the name as text and the icon
 * column as an image resource id; EquipmentGridView.onItemClick later reads that text as the
 * record name.
 */
package com.jalletia.qmqz.hero;

import android.database.Cursor;

import com.jalletia.util.ImageText;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.MyGridView;

class EquipmentGridRowMapper implements MyGridView.CursorMapper {
	final EquipmentTypeActivity.EquipmentGridView grid;
	
	EquipmentGridRowMapper(EquipmentTypeActivity.EquipmentGridView grid) {
		this.grid = grid;
	}
	
	@Override
	public Object mapCursor(Cursor c) {
		ImageText.ImageTextItem i = new ImageText.ImageTextItem();
		i.text = MyDBManager.getStringColumn(c, "name");
		i.imageResId = MyDBManager.getIntFromString(c, "icon");
		return i;
	}
}
