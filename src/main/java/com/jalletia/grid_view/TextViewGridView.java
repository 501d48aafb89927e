/*
 * Base grid whose cells are TextViews inflated from textview_normal_font, each showing a
 * TextItem's title. The adapter's click is turned into the abstract three-argument onItemClick,
 * with the item cast to TextItem.
 */
package com.jalletia.grid_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.jalletia.util.AppUtil;
import com.jalletia.util.MyGridView;
import com.jalletia.util.R;

/**
 * Grid of plain text cells showing each TextItem's title; a click hands the item to onItemClick.
 */
public abstract class TextViewGridView extends MyGridView {

	public static class TextItem {
		/**
		 * type is not shown in the cell. A subclass can read it in onItemClick to tell items
		 * apart.
		 */
		public String type;
		public String title;
	}

	/**
	 * A plain name/value pair that this grid itself never uses.
	 */
	public static class AttrItem {
		public String name;
		public String value;
	}

	public TextViewGridView(Context context) {
		super(context);
	}

	public TextViewGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public abstract void onItemClick(View view, int position, TextItem item);

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Every item in the grid must be a TextItem, or this cast throws ClassCastException on
		// click.
		onItemClick(view, position, (TextItem) getItemAtPosition(position));
	}

	@Override
	public View getItemView(int position, View convertView, LayoutInflater inflater) {
		TextView itemView = (convertView == null) ? (TextView) AppUtil.inflateView(R.layout.textview_normal_font) : (TextView) convertView;
		itemView.setText(((TextItem) getItemAtPosition(position)).title);
		return itemView;
	}
}
