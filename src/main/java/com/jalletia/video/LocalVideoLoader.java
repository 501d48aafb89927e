/*
 * Loader that lists the saved videos of one type from the local table in a single page. startLoad
 * must run first, because requestData reads typeKey and onItemClick reads videoClass. buildUrl
 * returns the type unchanged, so reload just carries the type string. Tapping a row starts
 * VideoActivity with videoClass and the row's vid.
 */
package com.jalletia.video;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.util.MyDBManager;
import com.jalletia.video.VideoApi.VideoInfo;

import java.util.ArrayList;

public class LocalVideoLoader extends VideoListLoader {
	Class<?> videoClass;
	String typeKey;

	public LocalVideoLoader(Context context) {
		super(context);
	}
	
    public void startLoad(String typeKey, Class<?> videoClass) {
    	// Both fields are set before reload, which can go on to call requestData.
    	this.videoClass = videoClass;
    	this.typeKey = typeKey;
    	reload(typeKey);
    }

	@Override
	protected String buildUrl(String type) {
		return type;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		VideoInfo video = (VideoInfo) getItem(position);
		VideoActivity.startVideo(getContext(), videoClass, video.vid);
	}

	@Override
	public Object requestData(String keyword, int page) {
		ArrayList<VideoInfo> items = new ArrayList<VideoInfo>();
		// keyword and page are ignored; every call reads all rows of typeKey and then ends paging.
		String sql = "select * from local_video where type = " + MyDBManager.sqlQuote(typeKey);
		MyDBManager.queryForEach(sql, new LocalVideoRowCollector(this, items));
		setNoMorePages();
		return items;
	}

}
