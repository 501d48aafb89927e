/*
 * Shows name/value attribute pairs in a fixed-column grid on a gray background.
 * setItemsWithColumns pads the list with a shared blank AttrItem so the last row is complete,
 * getItemView renders every cell, padding included, through AttrItemView, and onItemClick ignores
 * taps on that blank cell.
 */
package com.jalletia.game_about;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalletia.grid_view.TextViewGridView;
import com.jalletia.util.MyGridView;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.R;
import com.jalletia.util.AppUtil;

import java.util.ArrayList;

public class AttrGridView extends MyGridView {
	/**
	 * A single blank item reused for every padding cell, so comparing by reference against it
	 * finds them.
	 */
	public TextViewGridView.AttrItem padding = new TextViewGridView.AttrItem();

	public AttrGridView(Context context) {
		super(context);
		initView();
	}

	public AttrGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	private void initView() {
		setBackgroundColor(Color.parseColor("#b9b8b8"));
		AttrGridView.this.setSpacing(AppUtil.getDimensionPixelSize2(R.dimen.dp0d2));
	}

	@Override
	public void setItemsWithColumns(ArrayList<? extends Object> list, int horzCount) {
		// Copies into a new list so the caller's list is not changed by the padding.
		ArrayList<Object> newList = new ArrayList<Object>();
		newList.addAll(list);
		// Example: 7 items in 3 columns gives modRet 1, so 2 padding items are added for 9 cells;
		// 6 items add none. horzCount must be non-zero.
		int modRet = list.size() % horzCount;
		if (modRet != 0) {
			// 用空白项补满最后一行
			for (int i = 0; i < horzCount - modRet; i++) {
				newList.add(padding);
			}
		}
		super.setItemsWithColumns(newList, horzCount);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		TextViewGridView.AttrItem data = (TextViewGridView.AttrItem) getItemAtPosition(position);
		// Reference check, not equals, so a real item with blank fields is never treated as
		// padding.
		if (data == padding) {
			return;
		}
	}

	@Override
	public View getItemView(int position, View convertView, LayoutInflater inflater) {
		AttrItemView view;
		if (convertView == null) {
			view = new AttrItemView(getContext());
		} else {
			view = (AttrItemView) convertView;
		}

		// Every item, padding included, must be a TextViewGridView.AttrItem or this cast fails.
		TextViewGridView.AttrItem item = (TextViewGridView.AttrItem) getItemAtPosition(position);
		view.bind(item);
		return view;
	}

	public static class AttrItemView extends MyLinearLayout {
		TextView nameView;
		TextView valueView;

		public AttrItemView(Context context) {
			super(context);
			inflateLayout(R.layout.attr_grid_item_view);
			this.setBackgroundColor(AppUtil.getColor2(R.color.white));
			this.setOrientation(LinearLayout.HORIZONTAL);

			nameView = (TextView) findViewById(R.id.name);
			valueView = (TextView) findViewById(R.id.value);
		}

		public void bind(TextViewGridView.AttrItem item) {
			nameView.setText(item.name);
			valueView.setText(item.value);
		}
	}
}
