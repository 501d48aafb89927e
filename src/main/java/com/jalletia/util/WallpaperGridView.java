/*
 * Grid of wallpaper thumbnails that opens a CommunityPanel when an item is clicked.
 * setItemsWithColumns keeps a URL list parallel to the items, so the clicked position also indexes
 * that list when it is passed to the panel. getItemView recycles item views, and the two nested
 * serializable classes carry each wallpaper's title, URL and group name.
 */
package com.jalletia.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.community.CommunityHelper;
import com.jalletia.community.CommunityPanel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

public class WallpaperGridView extends MyGridView {
	public static class WallpaperGroup implements Serializable {
		private static final long SERIAL_VERSION = 1L;

		ArrayList<WallpaperItem> items = new ArrayList();
		String groupName;

		public WallpaperGroup(String groupName) {
			this.groupName = groupName;
		}

		public void addItem(String title, String href) {
			// Each item records this group's name, so an item still knows its group when taken out
			// of the group.
			items.add(new WallpaperItem(title, href, this.groupName));
		}
	}

	public static class WallpaperItem implements Serializable {
		private static final long SERIAL_VERSION = 1L;
		String title;
		String url;
		String group;

		public WallpaperItem(String title, String url, String group) {
			this.title = title;
			this.url = url;
			this.group = group;
		}
	}

	class WallpaperItemView extends MyLinearLayout {
		UMRectangleImageView thumbnail;

		public WallpaperItemView(Context context) {
			super(context);
			this.inflateLayout(R.layout.wallpapaer_item);
			this.thumbnail = (UMRectangleImageView) this.findViewById(R.id.icon);
			this.thumbnail.setPlaceholderRes(R.drawable.umeng_comm_not_found);
			this.thumbnail.setAspectRatio(1.5f);
		}

		public void bind(WallpaperItem paramWallpaperItem) {
			this.thumbnail.a(paramWallpaperItem.title);
		}
	}

	/**
	 * Field initializers run after super(context), so getContext() already returns the
	 * constructor's context here.
	 */
	CommunityPanel menuDialog = new CommunityPanel(this.getContext());
	ArrayList<String> urls = new ArrayList();

	public WallpaperGridView(Context context) {
		super(context);
	}

	@Override
	public View getItemView(int index, View convertView, LayoutInflater inflater) {
		View localView;
		// A new item view is made only when there is none to recycle. A recycled view must be a
		// WallpaperItemView and each item a WallpaperItem, or the casts below throw
		// ClassCastException.
		if (convertView == null) {
			localView = new WallpaperItemView(getContext());
		} else {
			localView = convertView;
		}
		((WallpaperGridView.WallpaperItemView) localView).bind((WallpaperGridView.WallpaperItem) getItemAtPosition(index));
		return localView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View paramView, int paramInt, long paramLong) {
		// The panel gets the whole URL list, with the clicked position as its starting index.
		this.menuDialog.setImageUrls(this.urls, paramInt);
		this.menuDialog.show();
	}

	public void clearCache() {
		CommunityHelper.clearCache();
	}

	@Override
	public void setItemsWithColumns(ArrayList<? extends Object> items, int columns) {
		super.setItemsWithColumns(items, columns);
		// Rebuilt from scratch on every call, so urls keeps the same order and length as the
		// items; every element must be a WallpaperItem.
		this.urls.clear();
		Iterator items2 = items.iterator();
		while (true) {
			if (items2.hasNext()) {
				WallpaperGridView.WallpaperItem i = (WallpaperGridView.WallpaperItem) items2.next();
				this.urls.add(i.url);
				continue;
			}
			return;
		}
	}
}
