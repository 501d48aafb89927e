/*
 * Abstract two-column comparison view: a header with two ImageText items, followed by a list of
 * named rows that each show one value per column. Header clicks go through HeaderLeftClickListener
 * and HeaderRightClickListener to the subclass's onHeaderClick, with position 0 for left and 1 for
 * right. Callers build a CompareTable with addRow and pass it to fill, whose rows become the
 * list's items.
 */
package com.jalletia.util;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public abstract class CompareView extends MyLinearLayout {
	CompareHeader header;
	MyCompareAttrListView compareList;

	public CompareView(Context context) {
		super(context);
		setGravity(Gravity.CENTER_HORIZONTAL);
		// Added before the list, so the header comes first in this layout.
		header = new CompareHeader(getContext());
		addView(header, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		header.leftItem.setOnClickListener(new HeaderLeftClickListener(this));
		header.rightItem.setOnClickListener(new HeaderRightClickListener(this));

		compareList = new MyCompareAttrListView(getContext());
		addView(compareList, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	}

	public ImageText getLeftItem() {
		return header.leftItem;
	}

	public ImageText getRightItem() {
		return header.rightItem;
	}

	/**
	 * Hands the table's row list to the list view. Each item must be a CompareRow, because
	 * CompareViewFactory casts items to that type.
	 */
	public void fill(CompareTable table) {
		compareList.setItems(table.rows);
	}

	public abstract void onHeaderClick(ImageText target, int pos);

	public static class CompareHeader extends MyLinearLayout {
		ImageText leftItem;
		ImageText rightItem;

		public CompareHeader(Context context) {
			super(context);
			setOrientation(LinearLayout.HORIZONTAL);
			setGravity(Gravity.CENTER_VERTICAL);

			// The inflated layout must contain ImageText views with ids compare1 and compare2;
			// otherwise the casts below fail or yield null.
			inflateLayout(R.layout.my_compare_head);

			leftItem = (ImageText) findViewById(R.id.compare1);
			rightItem = (ImageText) findViewById(R.id.compare2);
		}
	}

	/** 比较表格 */
	public static class CompareTable {
		public CompareTable() {
		}

		ArrayList<CompareRow> rows = new ArrayList<CompareRow>();
		public void addRow(String name, String v1, String v2) {
			rows.add(new CompareRow(name, v1, v2));
		}
	}

	public static class CompareRow {
		String name;
		String value1;
		String value2;

		public CompareRow(String n, String v1, String v2) {
			name = n;
			value1 = v1;
			value2 = v2;
		}
	}

	public static class CompareLine extends MyLinearLayout {
		TextView nameView;
		TextView value1View;
		TextView value2View;

		public CompareLine(Context context) {
			super(context);
			inflateLayout(R.layout.my_compare_line);

			nameView = (TextView) findViewById(R.id.name);
			value1View = (TextView) findViewById(R.id.value1);
			value2View = (TextView) findViewById(R.id.value2);
		}

		/**
		 * Each line is bound once, when CompareViewFactory creates it, so it shows that row from
		 * creation on.
		 */
		public void bind(CompareRow row) {
			nameView.setText(row.name);
			value1View.setText(row.value1);
			value2View.setText(row.value2);
		}
	}
}
