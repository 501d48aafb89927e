/*
 * Shows a grid of text cells that toggle between checked and unchecked when tapped. setItems pads
 * the last row with a shared filler item and hands the list to MyGridView. getItemView binds each
 * cell to its ChoiceItem. A tap flips the item's checked flag, recolors the cell and reports to
 * the ChoiceListener. getSelectedItems reads the checked flags back from the same list.
 */
package com.jalletia.util;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 多项选择
 * 
 * 
 */
public class MultipleChoiceView extends MyGridView {

	public MultipleChoiceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public MultipleChoiceView(Context context) {
		super(context);
		init();
	}

	private void init() {
		setBackgroundResource(R.drawable.round_btn_black_b2b2b2);
		setSpacing(AppUtil.getDimensionPixelSize2(R.dimen.dp0d2));
	}

	ArrayList<ChoiceItem> items;

	public static class ChoiceItem extends TypeChoiceView.ChoiceItem {
		public boolean checked = false;
		public int order;

		public ChoiceItem() {

		}

		public ChoiceItem(String text, Object value, boolean selected, int order) {
			super(text, value);
			this.checked = selected;
			this.order = order;
		}

		public ChoiceItem(String text, Object value, boolean selected) {
			this(text, value, selected, -1);
		}
	}

	public static interface ChoiceListener {
		void onItemSelected(int position, Object item);

		void onItemDeselected(int position, Object item);
	}

	ChoiceListener listener;
	/**
	 * One shared filler item pads every row; taps are ignored by comparing against this instance.
	 */
	ChoiceItem filler = new ChoiceItem();

	public ArrayList<ChoiceItem> getChoiceItems() {
		return this.items;
	}

	/**
	 * Returns null until setItems has run, and a new list, possibly empty, after that.
	 */
	public ArrayList<ChoiceItem> getSelectedItems() {
		if (items != null) {
			ArrayList<ChoiceItem> selectedItems = new ArrayList<ChoiceItem>();
			for (ChoiceItem item : items) {
				if (item.checked) {
					selectedItems.add(item);
				}
			}
			return selectedItems;
		}
		return null;
	}

	public void setItems(ArrayList<ChoiceItem> items, int spanCount,
			ChoiceListener listener) {

		// For 7 items and 3 columns, 7%3=1, so 2 fillers are added to make 9.
		if (items.size() % spanCount != 0) {
			int fillerCount = spanCount - items.size() % spanCount;
			// 用空条目补满最后一行
			for (int i = 0; i < fillerCount; i++) {
				// The fillers are added to the caller's own list, which is then stored as items.
				items.add(filler);
			}
		}

		this.listener = listener;
		this.items = items;
		super.setItemsWithColumns(items, spanCount);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		ChoiceItem item = (ChoiceItem) getItemAtPosition(position);
		// The filler is found by identity, so tapping a padding cell changes nothing.
		if (filler != item) {
			ChoiceTextView clicked = (ChoiceTextView) view;
			clicked.setChecked(!clicked.isChecked());
		}
	}

	@Override
	public View getItemView(int position, View convertView,
			LayoutInflater inflater) {
		ChoiceTextView textView;
		if (convertView == null) {
			// The listener is fixed when a cell is created; recycled cells keep the one they were
			// built with.
			textView = new ChoiceTextView(getContext(), listener);
		} else {
			textView = (ChoiceTextView) convertView;
		}
		textView.bind(position, (ChoiceItem) getItemAtPosition(position));
		return textView;
	}

	class ChoiceTextView extends TextView {
		int position;
		ChoiceItem item;
		int selectedColor = AppUtil.getColor2(R.color.font_biao_ti2);
		int normalColor = AppUtil.getColor2(R.color.font_black_3);
		ChoiceListener listener;

		public ChoiceTextView(Context context, ChoiceListener listener) {
			super(context);
			this.setBackgroundColor(Color.parseColor("#e6e6e6"));
			this.listener = listener;
			int p = AppUtil.getDimensionPixelSize2(R.dimen.normal_spacing);
			setPadding(0, p, 0, p);
			setGravity(Gravity.CENTER);
			setTextSize(TypedValue.COMPLEX_UNIT_PX,
					AppUtil.getDimensionPixelSize2(R.dimen.sp16));
		}

		public void bind(int position, ChoiceItem item) {
			this.position = position;
			this.item = item;
			refreshColor();
			setText(item.text);
		}

		public void setChecked(boolean checked) {
			// Writes the state into the bound item, so it survives cell recycling and shows in
			// getSelectedItems.
			item.checked = checked;
			refreshColor();
			if (listener != null) {
				if (checked) {
					listener.onItemSelected(position, item);
				} else {
					listener.onItemDeselected(position, item);
				}
			}
		}

		void refreshColor() {
			this.setTextColor(item.checked ? selectedColor : normalColor);
		}

		public boolean isChecked() {
			return item.checked;
		}
	}
}
