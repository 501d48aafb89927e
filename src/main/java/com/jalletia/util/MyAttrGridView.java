/*
 * Builds attribute displays from TextViewGridView.AttrItem name and value pairs. addGridItems lays
 * items out in horizontal rows of equal-width cells, with the name in bold above the value in the
 * set colors. addItem and addHeader insert single text views directly into this layout. Colors set
 * with setKeyColor or setValueColor apply to later addGridItems calls only.
 */
package com.jalletia.util;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalletia.grid_view.TextViewGridView;

import java.util.ArrayList;

/**
 * 属性列表显示
 */
public class MyAttrGridView extends MyLinearLayout {

	public MyAttrGridView(Context context, AttributeSet set) {
		super(context, set);
	}

	public MyAttrGridView(Context context) {
		super(context);
	}

	String keyColor = "#8B7E66";
	String valueColor = "#000000";

	public void setKeyColor(String key) {
		this.keyColor = key;
	}

	public void setValueColor(String value) {
		this.valueColor = value;
	}

	public void addGridItems(ArrayList<TextViewGridView.AttrItem> items, int columns) {
		int size = items.size();
		MyLinearLayout layout = null;
		// One params object with weight 1 and width 0 is shared by every cell, so the cells split
		// each row's width evenly.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
		params.weight = 1.0f;
		for (int i = 0; i < size; i++) {
			// A new row starts every columns items: with 5 items and 2 columns, rows begin at 0, 2
			// and 4, and the last row's single cell takes the full width.
			if (i % columns == 0) {
				layout = new MyLinearLayout(getContext());
				layout.setOrientation(HORIZONTAL);
				addView(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			}
			TextView textView = createItemView();
			layout.addView(textView, params);
			TextViewGridView.AttrItem item = items.get(i);
			// The name is bold on the first line and the value is on the next line, each wrapped
			// in its color before HTML parsing.
			String html = "<B>%s</B><br />%s";
			textView.setText(Html.fromHtml(String.format(html,
					TextUtil.wrapColor(item.name, keyColor), TextUtil.wrapColor(item.value, valueColor))));
		}
	}

	public void addItem(TextViewGridView.AttrItem item, int index) {
		TextView textView = createItemView();
		textView.setMaxLines(10);
		textView.setText(String.format("%s\n%s", item.name, item.value));
		// A negative index appends at the end; otherwise the view is inserted at that child
		// position.
		if (index >= 0) {
			addView(textView, index);
		} else {
			addView(textView);
		}
	}

	public void addHeader(String text) {
		TextView textView = createItemView();
		textView.setBackgroundColor(AppUtil.getColor2(R.color.black));
		textView.setTextColor(AppUtil.getColor2(R.color.white));
		textView.setText(text);
		// Inserted at index 0, so the header goes above all rows added so far.
		addView(textView, 0);
	}

	public static TextView createItemView() {
		return (TextView) (AppUtil.inflateView(R.layout.attr_grid_view_item));
	}
}
