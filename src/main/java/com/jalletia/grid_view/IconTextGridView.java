/*
 * Base grid whose cells are IconText views showing each IconTextGridItem's text and icon.
 * Subclasses supply the items and implement onItemClicked, which receives the item at the clicked
 * position.
 */
package com.jalletia.grid_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.util.IconText;
import com.jalletia.util.MyGridView;

/**
 * Grid of IconText cells, one per IconTextGridItem; a click hands the item to onItemClicked.
 */
public abstract class IconTextGridView extends MyGridView {

	/**
	 * The cell reads only text and iconId. data is never read here and lets subclasses attach
	 * their own object to an item.
	 */
	public static class IconTextGridItem {
		public String text;
		public int iconId;
		public Object data;
	}

	public IconTextGridView(Context context) {
		super(context);
	}

	public IconTextGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public abstract void onItemClicked(IconTextGridItem item);

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		onItemClicked((IconTextGridItem) getItemAtPosition(position));
	}

	@Override
	public View getItemView(int position, View convertView, LayoutInflater inflater) {
		IconText itemView = (convertView == null) ? new IconText(getContext()) : (IconText) convertView;
		IconTextGridItem item = (IconTextGridItem) getItemAtPosition(position);
		// The third content argument is always null here.
		itemView.setContent(item.text, item.iconId, null);
		return itemView;
	}
}
