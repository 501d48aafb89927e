/*
 * Row callback that copies one hero row into the HeroInfo it holds; icon is read through
 * getIntFromString, the rest as strings, and the use_time column maps to useTime. Every call
 * rewrites all fields.
 */
package com.jalletia.qmqz.hero;

import android.database.Cursor;

import com.jalletia.util.MyDBManager;

class HeroCursorFiller implements MyDBManager.RowCallback {
	private final HeroAboutActivity.HeroInfo info;
	
	HeroCursorFiller(HeroAboutActivity.HeroInfo info) {
		this.info = info;
	}
	
	@Override
	public void onRow(Cursor c) {
		info.icon = MyDBManager.getIntFromString(c, "icon");
		info.name = MyDBManager.getStringColumn(c, "name");
		info.camp = MyDBManager.getStringColumn(c, "camp");
		info.attr = MyDBManager.getStringColumn(c, "attr");
		info.get = MyDBManager.getStringColumn(c, "get");
		info.bg = MyDBManager.getStringColumn(c, "bg");
		info.useTime = MyDBManager.getStringColumn(c, "use_time");
		info.title = MyDBManager.getStringColumn(c, "title");
	}
}
