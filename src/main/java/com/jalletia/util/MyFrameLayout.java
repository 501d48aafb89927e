package com.jalletia.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

/**
 * A FrameLayout that can inflate a layout resource straight into itself.
 */
public class MyFrameLayout extends FrameLayout {

	public MyFrameLayout(Context context) {
		super(context);
	}

	public void setContentLayout(int id)
	{
		// attachToRoot true makes the inflated views children of this layout.
		LayoutInflater.from(this.getContext()).inflate(id, this, true);
	}
}
