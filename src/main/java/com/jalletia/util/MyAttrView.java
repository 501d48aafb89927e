/*
 * Shows one name and value pair side by side in two text views inflated from a layout. init()
 * finds both views, so setValues and setTextColor can be used once either constructor has run.
 */
package com.jalletia.util;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 两列属性视图.
 * 
 */
public class MyAttrView extends MyLinearLayout {
	TextView nameView;
	TextView valueView;

	private void init() {
		inflateLayout(R.layout.my_attr_view);
		setOrientation(LinearLayout.HORIZONTAL);
		nameView = (TextView) findViewById(R.id.attr1);
		valueView = (TextView) findViewById(R.id.attr2);
	}

	public MyAttrView(Context context) {
		super(context);
		init();
	}

	public MyAttrView(Context context, AttributeSet set) {
		super(context, set);
		init();
	}

	/**
	 * When isHtml is true, both strings are parsed as HTML; otherwise both are shown as literal
	 * text.
	 */
	public void setValues(boolean isHtml, String name, String value) {
		if (isHtml) {
			nameView.setText(Html.fromHtml(name));
			valueView.setText(Html.fromHtml(value));
		} else {
			nameView.setText(name);
			valueView.setText(value);
		}
	}

	public void setValues(TextUtil.HtmlBuilder name, TextUtil.HtmlBuilder value) {
		nameView.setText(Html.fromHtml(name.toString()));
		valueView.setText(Html.fromHtml(value.toString()));
	}

	/**
	 * Takes a color resource id, not a color value, and resolves it before applying it to both
	 * views.
	 */
	public void setTextColor(int colorId) {
		int color = AppUtil.getColor2(colorId);
		nameView.setTextColor(color);
		valueView.setTextColor(color);
	}
}
