/*
 * Maps a hero cursor row to an ImageText.ImageTextItem with the icon column as image resource id
 * and the name as text, which HeroGridView.onItemClick passes to createPageArgs.
 */
package com.jalletia.qmqz.hero;

import android.database.Cursor;

import com.jalletia.util.ImageText;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.MyGridView;

class HeroGridRowMapper implements MyGridView.CursorMapper {
	final HeroTypeActivity.HeroGridView grid;
	
	HeroGridRowMapper(HeroTypeActivity.HeroGridView grid){
		this.grid = grid;
	}
	
	@Override
	public Object mapCursor(Cursor c) {
		ImageText.ImageTextItem i = new ImageText.ImageTextItem();
		i.imageResId = MyDBManager.getIntFromString(c, "icon");
		i.text = MyDBManager.getStringColumn(c, "name");
		return i;
	}
}
