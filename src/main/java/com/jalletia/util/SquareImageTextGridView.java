/*
 * Grid whose cells are SquareImageText views, each bound from an ImageTextItem entry.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

/**
 * 带图片和文字的网格列表
 */
public abstract class SquareImageTextGridView extends MyGridView {

	public SquareImageTextGridView(Context context) {
		super(context);
	};

	public SquareImageTextGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	};

	abstract public void onItemViewCreated(SquareImageText itemView);

	@Override
	public View getItemView(int position, View convertView, LayoutInflater inflater) {
		SquareImageText view;
		if (convertView == null) {
			view = new SquareImageText(getContext());
			// Only new cells go through this hook, so one-time setup such as spacing is not
			// repeated when a cell is recycled. Every cell, new or reused, is rebound below.
			onItemViewCreated(view);
		} else
			view = (SquareImageText) convertView;
		ImageText.ImageTextItem item = (ImageText.ImageTextItem) getItemAtPosition(position);
		view.bind(item);
		return view;
	}
}
