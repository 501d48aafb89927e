/*
 * Builds a video screen: a search bar started on a fixed keyword, inserted at child position 1 of
 * a tab host. Below it, four tabs each pair a loader or grid view with its own selection listener.
 * The first tab is selected through setTabs before the host becomes the content view.
 */
package com.jalletia.qmqz;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.jalletia.activity.MyMainSubActvity;
import com.jalletia.util.MyTabHost;
import com.jalletia.video_topic.SKVideoTopicListActivity;
import com.jalletia.video_topic.SKZhuanJiVideoTopicListActivity;
import com.jalletia.video_topic.VideoSearchEditText;
import com.jalletia.video_topic.YKVideoTopicListActivity;

public class VideoTypeActivity extends MyMainSubActvity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		VideoSearchEditText searchBar = new VideoSearchEditText(this);
		// The search is started before the bar is added to the host.
		searchBar.startSearch("全民枪战");

		MyTabHost tabHost = new MyTabHost(this);
		tabHost.addView(searchBar, 1, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));

		MyTabHost.TabItemList tabItemList = new MyTabHost.TabItemList();
		tabItemList.addTab(true, "最新视频", new SKVideoTopicListActivity.SearchResultLoader(this),
				new GunWarTabListener(this));

		// The activity is passed twice to VideoTypeGridView.
		VideoTypeGridView gridView = new VideoTypeGridView(this, this);
		tabItemList.addTab(true, "精彩解说", gridView, new VideoTypeListLoader(this));

		tabItemList.addTab(true, "BUG专题", new SKZhuanJiVideoTopicListActivity.AlbumVideoListLoader(this),
				new ZhuanjiTabListener(this));
		tabItemList.addTab(true, "职业联赛", new YKVideoTopicListActivity.YoukuListLoader(this),
				new YoukuTabListener(this));
		tabHost.setTabs(tabItemList, 0);
		setContentView(tabHost);
		setTabBarEnabled(true);
	}
}
