/*
 * Builds a clickable text button for an action bar with a fixed style. Both constructors run
 * applyStyle, so items from XML or from code look the same, and the static factories add a title
 * or a click listener on top.
 */
package com.jalletia.util;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ActionBarItem extends TextView {
	public ActionBarItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyStyle();
	}

	public ActionBarItem(Context context) {
		super(context);
		applyStyle();
	}

	public void applyStyle() {
		setTextColor(Color.parseColor("#EEEEEE"));
		// These layout params assume a LinearLayout parent: the width wraps the text and the
		// height fills the bar.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		// The same normal_spacing margin goes on all four sides, while padding is dp10
		// horizontally and zero vertically, so the text is centred across the full height.
		int space = AppUtil.getDimensionPixelSize2(R.dimen.normal_spacing);
		params.setMargins(space, space, space, space);
		setLayoutParams(params);
		setGravity(Gravity.CENTER);
		int padding = AppUtil.getDimensionPixelSize2(R.dimen.dp10);
		setPadding(padding, 0, padding, 0);
		setClickable(true);
		setBackgroundResource(R.drawable.s_btn_pressed_transplant);
	}

	/**
	 * Goes through the context constructor, so the style is applied before the title is set.
	 */
	public static ActionBarItem create(Context context, String title) {
		ActionBarItem item = new ActionBarItem(context);
		item.setText(title);
		return item;
	}
	
	public static ActionBarItem createClickable(Context context, String className, String fragName, String title) {
		ActionBarItem item = ActionBarItem.create(context, "游戏");
		item.setOnClickListener(new ParamsClickListener(className, fragName, title));
		return item;
	}

}
