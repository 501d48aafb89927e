/*
 * Layout showing the my_tip_dialog content, whose title and message views are found once in init
 * and written by the two setters.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MyTipDialog extends LinearLayout {

	private TextView titleView;
	private TextView messageView;
	
	public MyTipDialog(Context ctx, AttributeSet attrs) {
		super(ctx, attrs);
		init();
	}

	public MyTipDialog(Context ctx) {
		super(ctx);
		init();
	}
	
	private void init() {
		// Inflated without a parent, so the XML root's layout params are dropped and replaced by
		// MATCH_PARENT both ways when added.
		View v = inflate(getContext(), R.layout.my_tip_dialog, null);
		titleView = (TextView)v.findViewById(R.id.title);
		messageView = (TextView)v.findViewById(R.id.message);
		addView(v, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	}
	
	public void setTitle(String title) {
		titleView.setText(title);
	}
	
	public void setMessage(String msg) {
		messageView.setText(msg);
	}
}
