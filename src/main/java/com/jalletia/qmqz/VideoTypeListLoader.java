/*
 * Tab listener that fills an IconTextListView with a fixed set of playlist entries whenever its
 * tab is selected. On each selection it builds a new list of items, all sharing the same drawable
 * and each carrying a title and a page address as its extra, and hands the whole list to setItems;
 * deselection leaves whatever items are already shown.
 */
package com.jalletia.qmqz;

import android.view.View;

import com.jalletia.util.IconTextListView;
import com.jalletia.util.MyTabHost;

import java.util.ArrayList;
import java.util.List;

class VideoTypeListLoader implements MyTabHost.OnTabSelectedListener {
	final VideoTypeActivity activity;
	
	VideoTypeListLoader(VideoTypeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSelected(View view, int position, boolean isSelected) {
		// The cast runs before the isSelected check, so the view must be an IconTextListView even on
		// deselection.
		IconTextListView icon_list = (IconTextListView) view;
		if (isSelected) {
			// A fresh list is built on every selection and passed whole to setItems; nothing is
			// cached between selections.
			List<IconTextListView.IconTextItem> icon_list_items = new ArrayList<IconTextListView.IconTextItem>();
			// The third argument becomes the item's extra; VideoTypeGridView's click handler casts
			// extra to String and passes it to the router, so each address must stay a String.
			icon_list_items.add(new IconTextListView.IconTextItem("奇怪君解说", R.drawable.login, "http://www.soku.com/search_playlistdetail?q=%E5%85%A8%E6%B0%91%E6%9E%AA%E6%88%98%E3%80%80%E5%A5%87%E6%80%AA%E5%90%9B&fi=FMTc2OTI0ODEzMg==&fs=0&mr="));
			icon_list_items.add(new IconTextListView.IconTextItem("AK小兔解说", R.drawable.login, "http://www.soku.com/search_playlistdetail?q=%E5%85%A8%E6%B0%91%E6%9E%AA%E6%88%98&fi=FMTc2OTI4MTEyNA==&fs=0&mr="));
			
			icon_list_items.add(new IconTextListView.IconTextItem("傲视解说", R.drawable.login, "http://www.youku.com/playlist_show/id_25922195.html"));
			icon_list_items.add(new IconTextListView.IconTextItem("黄老师bug专辑", R.drawable.login, "http://www.youku.com/playlist_show/id_26006106.html"));
			icon_list_items.add(new IconTextListView.IconTextItem("炎阳解说", R.drawable.login, "http://www.youku.com/playlist_show/id_23478062.html"));
			icon_list_items.add(new IconTextListView.IconTextItem("阿龙逗比新手攻略", R.drawable.login, "http://www.youku.com/playlist_show/id_23647698.html"));
			icon_list_items.add(new IconTextListView.IconTextItem("帝无Tzar解说", R.drawable.login, "http://www.youku.com/playlist_show/id_23386571.html"));
			icon_list_items.add(new IconTextListView.IconTextItem("溜冰螃蟹解说", R.drawable.login, "http://www.youku.com/playlist_show/id_26108386.html"));
			icon_list_items.add(new IconTextListView.IconTextItem("NEO黑岩解说", R.drawable.login, "http://www.youku.com/playlist_show/id_25939856.html"));
			icon_list_items.add(new IconTextListView.IconTextItem("龙神解说", R.drawable.login, "http://www.youku.com/playlist_show/id_26046133.html"));
			icon_list_items.add(new IconTextListView.IconTextItem("闪闪爬坑记", R.drawable.login, "http://www.youku.com/playlist_show/id_26056799.html"));
	
			// setItems is called once, after every entry has been added, so the list is shown in
			// the order above.
			icon_list.setItems(icon_list_items);
		}
	}
}
