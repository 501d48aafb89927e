/*
 * Loads the video list from rows of the local_video table whose type matches the quoted argument,
 * running the query through the inherited load with a LocalVideoCallback bound to this list.
 */
package com.jalletia.video;

import android.content.Context;

import com.jalletia.util.MyDBManager;

public class LocalVideoList extends VideoList {
    public LocalVideoList(Context context) {
        super(context);
    }

    public void loadVideosByType(String type) {
        loadVideos("select * from local_video where type = " + MyDBManager.quote(type));
	}

    public void loadVideos(String sql) {
        super.load(sql, new LocalVideoCallback(this));
	}
}
