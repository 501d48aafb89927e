/*
 * Provides a vertical container for settings sections. Titles and items are inflated or wrapped
 * and added at full width with fixed heights taken from dimension resources.
 */
package com.jalletia.options;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalletia.util.AppUtil;
import com.jalletia.util.R;

public class OptionsGroup extends LinearLayout {
	public OptionsGroup(Context context) {
		super(context);
		// Only this constructor sets vertical orientation; the XML constructor leaves orientation
		// to the layout attributes.
		setOrientation(LinearLayout.VERTICAL);
	}
	public OptionsGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public void addTitle(String title) {
		TextView optionTitle = (TextView) AppUtil.inflateView(R.layout.option_title);
		optionTitle.setText(title);
		// Titles get a fixed height from R.dimen.dp50, while items get R.dimen.dp70.
		addView(optionTitle, LayoutParams.MATCH_PARENT, AppUtil.getDimensionPixelSize2(R.dimen.dp50));
	}
	public void addTitle(int titleResId) {
		addTitle(AppUtil.getString2(titleResId));
	}
	public void addItem(View item) {
		// A null item is silently skipped, so callers can pass optional views directly.
		if(item != null){
			addView(item, LayoutParams.MATCH_PARENT, AppUtil.getDimensionPixelSize2(R.dimen.dp70));
		}
	}
}
