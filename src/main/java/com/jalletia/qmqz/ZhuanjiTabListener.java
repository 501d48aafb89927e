/*
 * Tab listener that, when its tab is selected, casts the tab view to
 * SKZhuanJiVideoTopicListActivity.AlbumVideoListLoader and reloads it from one fixed search-result
 * address; deselection does nothing, so the cast only runs on selection.
 */
package com.jalletia.qmqz;

import android.view.View;

import com.jalletia.util.MyTabHost;
import com.jalletia.video_topic.SKZhuanJiVideoTopicListActivity;

class ZhuanjiTabListener implements MyTabHost.OnTabSelectedListener {
	final VideoTypeActivity activity;
	
	ZhuanjiTabListener(VideoTypeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSelected(View view, int position, boolean isSelected) {
		if (isSelected) {
			((SKZhuanJiVideoTopicListActivity.AlbumVideoListLoader) view).reload("http://www.soku.com/search_playlistdetail?q=%E5%85%A8%E6%B0%91%E6%9E%AA%E6%88%98bug&fi=FMTc2Njk4Mjk2NA==&fs=0&mr=");
		}
	}
}
