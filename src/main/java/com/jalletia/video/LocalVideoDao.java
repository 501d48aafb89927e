/*
 * Static SQL helpers for the local_video table, keyed in practice by the pair of vid and type. The
 * VideoInfo source field is stored in the type column. insert checks exists first, so the same vid
 * and source pair is stored once. delete removes every row with that pair.
 */
package com.jalletia.video;

import android.database.Cursor;

import com.jalletia.util.MyDBManager;
import com.jalletia.video.VideoApi.VideoInfo;

public class LocalVideoDao {
	public static final String TABLE = "local_video";
	
	public static String createTableSql() {
		// Only id has a declared type; the other columns take any SQLite value.
		return String.format("CREATE TABLE IF NOT EXISTS %s (id INTEGER PRIMARY KEY AUTOINCREMENT, vid, date, title, imgmiddle, totaltime, playtimes, type)", TABLE);
	}
	
	public static boolean exists(VideoInfo info) {
		String sql = String.format("select * from %s where vid = %s and type = %s", TABLE, MyDBManager.sqlQuote(info.vid), MyDBManager.sqlQuote(info.source));
		Cursor cursor = MyDBManager.getDatabase().rawQuery(sql, null);
		boolean flag = cursor.moveToNext();
		cursor.close();
		return flag;
	}
	
	public static void insert(VideoInfo info) {
		if(!exists(info)) {
			// The new id is one more than the current largest id, rather than left to
			// AUTOINCREMENT.
			int id = MyDBManager.queryMax(TABLE, "id") + 1;
			String sql = String.format("insert into %s (id, vid, date, title, imgmiddle, totaltime, playtimes, type) values (%d, %s, %s, %s, %s, %s, %s, %s)", 
					TABLE, 
					id,
					MyDBManager.sqlQuote(info.vid), 
					MyDBManager.sqlQuote(info.saveTime), 
					MyDBManager.sqlQuote(info.title), 
					MyDBManager.sqlQuote(info.imageUrl), 
					MyDBManager.sqlQuote(info.duration), 
					MyDBManager.sqlQuote(info.playTimes), 
					MyDBManager.sqlQuote(info.source)
			);
			MyDBManager.getDatabase().execSQL(sql);
		}
	}
	
	public static void delete(VideoInfo info) {
		String sql = String.format("delete from %s where vid = %s and type = %s", TABLE, MyDBManager.sqlQuote(info.vid), MyDBManager.sqlQuote(info.source));
		MyDBManager.getDatabase().execSQL(sql);
	}
}
