/*
 * Turns the current cursor row into an ImageTextItem, taking the image resource from the icon
 * column and the text from the name column.
 */
package com.jalletia.util;

import android.database.Cursor;

class ImageTextCursorMapper implements MyGridView.CursorMapper {
	final ImageTextGridViewNormalStyle style;
	
	ImageTextCursorMapper(ImageTextGridViewNormalStyle style){
		this.style = style;
	}

	@Override
	public Object mapCursor(Cursor cursor) {
		ImageText.ImageTextItem item = new ImageText.ImageTextItem();
		item.imageResId = MyDBManager.getIntFromString(cursor, "icon");
		item.text = MyDBManager.getStringColumn(cursor, "name");
		return item;
	}

}
