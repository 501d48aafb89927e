/*
 * RelativeLayout that can inflate a layout resource directly into itself, the inflated hierarchy
 * being attached as its own child.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

public class MyRelativeLayout extends RelativeLayout {

	public MyRelativeLayout(Context context) {
		super(context);
	}

	public MyRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void inflateLayout(int id)
	{
		LayoutInflater.from(this.getContext()).inflate(id, this, true);
	}
}
