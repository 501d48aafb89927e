/*
 * Shows a vertical list of picture cards, each a name over an icon sized by its item, and reports
 * taps to one listener. Callers build a VerticalPicGroup, which stamps its width and height on
 * every item it adds, then hand it to setData.
 */
package com.jalletia.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 纵向图片列表
 */
public class VerticalPicList extends MyListView {

	public static class VerticalPicItem {
		public int width;
		public int height;
		
		public String name;	// 显示文字
		public int iconRes; // 图标资源		
		public Object extra; // 自定义扩展字段
		
		{
			// Runs before either constructor body, so extra stays null unless the five-argument
			// constructor sets it. The empty constructor also leaves width and height at 0.
			this.extra = null;
		}
		
		public VerticalPicItem(String text, int iconRes, Object extra, int width, int height) {
			this.name = text;
			this.iconRes = iconRes;
			this.extra = extra;
			this.height = height;
			this.width = width;
		}
		
		public VerticalPicItem() {
			
		}
	}
	
	public static class VerticalPicGroup {
		ArrayList<VerticalPicItem> items;
		int width;
		int height;
		
		public VerticalPicGroup(int width, int height) {
			this.height = height;
			this.width = width;
			items = new ArrayList<VerticalPicItem>();
		}

		/**
		 * Every item gets the group's size, so all icons in one group match.
		 */
		public void addItem(String text, int iconRes, Object extra) {
			items.add(new VerticalPicItem(text, iconRes, extra, width, height));
		}
	}
	
	public VerticalPicList(Context context) {
		super(context);
		
		int spacing = AppUtil.getDimensionPixelSize2(R.dimen.dp7);
		setItemSpacing(spacing);
	}

	OnPicSelectListener listener = null;
	
	public interface OnPicSelectListener {
		public void onPicSelected(VerticalPicItem item);
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,	long key) {
		VerticalPicItem item = (VerticalPicItem)getItemAt(position);
		// With no listener, or no item at that position, the tap is ignored.
		if (listener != null && item != null)
			listener.onPicSelected(item);
	}

	class VerticalPicItemView extends MyLinearLayout {
		
		TextView nameView;
		ImageView iconView;
		
		public VerticalPicItemView(Context context) {
			super(context);
			inflateLayout(R.layout.vertical_pic_list_item);
			setGravity(Gravity.CENTER_HORIZONTAL);	
			setBackgroundResource(R.drawable.white_border_gray);
			int padding = AppUtil.getDimensionPixelSize2(R.dimen.dp10);
			setPadding(padding, padding, padding, padding);

			nameView = (TextView) findViewById(R.id.name);
			iconView = (ImageView) findViewById(R.id.icon);
		}
		
		public void bind(VerticalPicItem item) {
			nameView.setText(item.name);
			iconView.setBackgroundResource(item.iconRes);
			// Layout params are replaced on every bind, so a recycled card takes the new item's
			// size rather than keeping the old one.
			LayoutParams lp = new LayoutParams(item.width, item.height);
			iconView.setLayoutParams(lp);
		}
	}
	
	@Override			
	public View getView(int position, View convertView, LayoutInflater inflater) {
		if (convertView == null)
			convertView = new VerticalPicItemView(getContext());
		
		VerticalPicItemView view = (VerticalPicItemView) convertView;
		view.bind((VerticalPicItem)getItemAt(position));
		
		return convertView;
	}

	public void setData(VerticalPicGroup picItemList, OnPicSelectListener listener) {
		// The listener is replaced on each call, and the group's own list object is passed to
		// setItems.
		this.listener = listener;
		setItems(picItemList.items);
	}

}
