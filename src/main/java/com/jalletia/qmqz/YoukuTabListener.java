/*
 * Tab listener that, on selection only, casts the tab view to
 * YKVideoTopicListActivity.YoukuListLoader and reloads it from one fixed playlist address; on
 * deselection the cast is skipped.
 */
package com.jalletia.qmqz;

import android.view.View;

import com.jalletia.util.MyTabHost;
import com.jalletia.video_topic.YKVideoTopicListActivity;

class YoukuTabListener implements MyTabHost.OnTabSelectedListener {
	final VideoTypeActivity activity;
	
	YoukuTabListener(VideoTypeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSelected(View view, int position, boolean isSelected) {
		if (isSelected) {
			YKVideoTopicListActivity.YoukuListLoader loader = (YKVideoTopicListActivity.YoukuListLoader) view;
			loader.reload("http://www.youku.com/playlist_show/id_26043036.html");
		}
	}
}
