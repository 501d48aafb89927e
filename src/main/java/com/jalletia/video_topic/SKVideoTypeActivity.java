/*
 * Builds a tabbed screen for one video type. The first tab binds a type view to a shared topic
 * list, then a subclass adds its own tabs, then a cache tab is added when caching is available.
 * All tabs go into a white-styled tab host.
 */
package com.jalletia.video_topic;

import android.os.Bundle;

import com.jalletia.activity.MyMainSubActvity;
import com.jalletia.util.MyTabHost;
import com.jalletia.video.CacheSupport;
import com.jalletia.video.VideoExplorerView;

public abstract class SKVideoTypeActivity extends MyMainSubActvity
{
	String videoType;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// This is read before the first tab is bound, because bind uses it.
		videoType = getVideoType();
		
		MyTabHost.TabItemList options = new MyTabHost.TabItemList();
		
		SKVideoTopicListActivity.TopicListView listView = new SKVideoTopicListActivity.TopicListView(this);
		{
			VideoTypeView gv = new VideoTypeView(this);
			gv.bind(videoType, listView);
			options.addTab(true, "最新", gv, new LatestTabListener(this, listView));
		}
		// Subclass tabs are added here, so they come after the first tab and before the cache tab.
		setupTabs(options);
		// the cache tab is only offered when caching is available
		if (CacheSupport.isAvailable())
		{
			VideoExplorerView ev = new VideoExplorerView(this, true);
			options.addTab(false, "缓存", ev, new CacheTabListener(this));
		}
		MyTabHost tabHost = new MyTabHost(this);
		{
			tabHost.setWhiteStyle();
			tabHost.setTabs(options,0);
		}
		setContentView(tabHost);
		setInitialized(true);
	}

	public abstract void setupTabs(MyTabHost.TabItemList options);
	public abstract String getVideoType();
}
