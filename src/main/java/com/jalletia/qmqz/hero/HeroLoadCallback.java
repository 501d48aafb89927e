package com.jalletia.qmqz.hero;

import android.database.Cursor;

import com.jalletia.util.MyDBManager;

import java.util.ArrayList;

/**
 * Appends one HeroInfo per row, in cursor order, which becomes the pager order.
 */
class HeroLoadCallback implements MyDBManager.RowCallback {
	final HeroViewPagerActivity activity;
	private final ArrayList items;

	HeroLoadCallback(HeroViewPagerActivity activity, ArrayList items) {
		this.activity = activity;
		this.items = items;
	}

	@Override
	public void onRow(Cursor c) {
		HeroAboutActivity.HeroInfo info = new HeroAboutActivity.HeroInfo();
		// The filler reads the current row into info. Rows are not checked for duplicates.
		new HeroCursorFiller(info).onRow(c);
		items.add(info);
	}
}
