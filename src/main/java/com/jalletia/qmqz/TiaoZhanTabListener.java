/*
 * Loads a fixed topic page into the tab's grid each time the tab becomes selected. The view must
 * be a YXGTopicGridList, or the cast throws ClassCastException.
 */
package com.jalletia.qmqz;

import android.view.View;

import com.jalletia.topic.website.YXGTopicGridActivity;
import com.jalletia.util.MyTabHost;

class TiaoZhanTabListener implements MyTabHost.OnTabSelectedListener {
	final TopicTypeActivity activity;

	TiaoZhanTabListener(TopicTypeActivity outerInstance) {
		activity = outerInstance;
	}

	@Override
	public void onSelected(View view, int index, boolean selected) {
		if (selected) {
			YXGTopicGridActivity.YXGTopicGridList grid = (YXGTopicGridActivity.YXGTopicGridList) view;
			grid.reload("http://online.gamedog.cn/detail/509279/tiaozhan.html");
		}
	}
}
