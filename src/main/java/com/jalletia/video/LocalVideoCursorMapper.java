/*
 * Maps one cursor row of the local video table to a VideoInfo for LocalVideoListView. Column names
 * differ from field names: date fills saveTime, imgmiddle fills imageUrl and totaltime fills
 * duration. source is not read, so it keeps its empty default.
 */
package com.jalletia.video;

import android.database.Cursor;

import com.jalletia.util.MyDBManager;
import com.jalletia.util.MyGridView;
import com.jalletia.video.VideoApi.VideoInfo;

class LocalVideoCursorMapper implements MyGridView.CursorMapper {
	final LocalVideoListView owner;
	
	LocalVideoCursorMapper(LocalVideoListView owner) {
		this.owner = owner;
	}

	@Override
	public Object mapCursor(Cursor cursor) {
		VideoInfo item = new VideoInfo();
		item.vid = MyDBManager.getStringColumn(cursor, "vid");
		item.saveTime = MyDBManager.getStringColumn(cursor, "date");
		item.title = MyDBManager.getStringColumn(cursor, "title");
		item.imageUrl = MyDBManager.getStringColumn(cursor, "imgmiddle");
		item.duration = MyDBManager.getStringColumn(cursor, "totaltime");
		item.playTimes = MyDBManager.getStringColumn(cursor, "playtimes");
		return item;
	}

}
