/*
 * Row callback that copies one equipment row into the EquipmentInfo it was given; each call
 * rewrites every field, so a later row replaces an earlier one's values.
 */
package com.jalletia.qmqz.equipment;

import android.database.Cursor;

import com.jalletia.util.MyDBManager;

class EquipmentCursorFiller implements MyDBManager.RowCallback {
	private final EquipmentAboutActivity.EquipmentInfo info;
	
	EquipmentCursorFiller(EquipmentAboutActivity.EquipmentInfo info) {
		this.info = info;
	}
	
	@Override
	public void onRow(Cursor c) {
		info.icon = MyDBManager.getIntFromString(c, "icon");
		info.name = MyDBManager.getStringColumn(c, "name");
		info.info = MyDBManager.getStringColumn(c, "info");
		String attr_str = MyDBManager.getStringColumn(c, "attr");
		// Colons get the same full-width spacing as the labels in EquipmentView, then the text is
		// split per line into attrs.
		attr_str = attr_str.replace(":", "　:　");
		info.attrs = attr_str.split("\n");
		info.source = MyDBManager.getStringColumn(c, "get");
		info.type = MyDBManager.getStringColumn(c, "type");
	}
}
