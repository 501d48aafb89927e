/*
 * Shows a grid of square icon cells, each backed by an ImageText.Item, and passes the tapped item
 * to the subclass's onItemSelected. Items of any other type fail the casts in both click and
 * drawing.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

/**
 * 小图标网格列表
 */
public abstract class SmallIconGridView extends MyGridView {
	
	public SmallIconGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SmallIconGridView(Context context) {
		super(context);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ImageText.Item item = (ImageText.Item) getItemAtPosition(position);
		onItemSelected(item);
	}
	
	abstract public void onItemSelected(ImageText.Item item);

	@Override
	public View getView(int position, View convertView, LayoutInflater inflater) {
		MySquareImageView view;
		// Recycled cells are reused as they are. Only imageRes is drawn, set as the cell's
		// background, and any other item fields are ignored.
		if (convertView == null) {
			view = new MySquareImageView(getContext());
		} else
			view = (MySquareImageView) convertView;
		ImageText.Item item = (ImageText.Item) getItemAtPosition(position);
		view.setBackgroundResource(item.imageRes);
		return view;
	}
}
