/*
 * A horizontal, centred button built from an inflated icon and label; setLabel, setIconResource
 * and setLabelAndIcon write to those two child views.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

public class BtnAdd extends MyLinearLayout {
	TextView label;
	ImageView iconView;

	/**
	 * Builds the layout; both constructors need it before setLabel or setIconResource.
	 */
	private void initViews() {
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER);
		setBackgroundResource(R.drawable.dialog);
		// Inflation must come before the findViewById calls, because they look up children from
		// btn_add_black.
		inflateLayout(R.layout.btn_add_black);
		label = (TextView) findViewById(R.id.name);
		iconView = (ImageView) findViewById(R.id.icon);
	}

	public BtnAdd(Context context) {
		super(context);
		initViews();
	}

	public BtnAdd(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}
	
	public void setLabel(String name) {
		label.setText(name);
	}
	
	public void setIconResource(int resId) {
		// The icon is set as the ImageView's background, not its source, so it is drawn stretched
		// to the view's bounds.
		iconView.setBackgroundResource(resId);
	}
	
	public void setLabelAndIcon(String name, int resId) {
		setLabel(name);
		setIconResource(resId);
	}
}
