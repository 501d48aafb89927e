/*
 * Row callback that appends one VideoInfo per cursor row to the list it was given. Unlike
 * LocalVideoCursorMapper, it also sets source from the owning loader's typeKey, so items it builds
 * carry the type they were loaded under.
 */
package com.jalletia.video;

import android.database.Cursor;

import com.jalletia.util.MyDBManager;
import com.jalletia.video.VideoApi.VideoInfo;

import java.util.ArrayList;

class LocalVideoRowCollector implements MyDBManager.RowCallback {
	final LocalVideoLoader owner;
	private final ArrayList items;
	
	LocalVideoRowCollector(LocalVideoLoader owner, ArrayList items) {
		this.owner = owner;
		this.items = items;
	}

	@Override
	public void onRow(Cursor cursor) {
		VideoInfo item = new VideoInfo();
		// The item is added before it is filled; the list holds the same object, so the later
		// field writes still show.
		items.add(item);
		item.vid = MyDBManager.getStringColumn(cursor, "vid");
		item.saveTime = MyDBManager.getStringColumn(cursor, "date");
		item.title = MyDBManager.getStringColumn(cursor, "title");
		item.imageUrl = MyDBManager.getStringColumn(cursor, "imgmiddle");
		item.duration = MyDBManager.getStringColumn(cursor, "totaltime");
		item.playTimes = MyDBManager.getStringColumn(cursor, "playtimes");
		item.source = owner.typeKey;
	}

}
