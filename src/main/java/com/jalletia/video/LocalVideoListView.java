/*
 * List view of saved local videos that builds its rows from a SQL query, using
 * LocalVideoCursorMapper to turn each row into a VideoInfo.
 */
package com.jalletia.video;

import android.content.Context;

import com.jalletia.util.MyDBManager;

public class LocalVideoListView extends VideoListView {

	public LocalVideoListView(Context context) {
		super(context);
	}
	
	public void loadByType(String type) {
		queryLocal("select * from local_video where type = " + MyDBManager.sqlQuote(type));
	}
	
	public void queryLocal(String sql) {
		super.loadFromDatabase(sql, new LocalVideoCursorMapper(this));
	}

}
