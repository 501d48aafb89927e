/*
 * List view that can be switched to measure its full content height, so it does not scroll inside
 * another scrolling view.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class MyBasicListView extends ListView {

	public MyBasicListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyBasicListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public MyBasicListView(Context context) {
		this(context, null);
	}
	boolean expanded=false;
	/**
	 * Takes effect on the next measure pass, and there is no way to switch back.
	 */
	public void expand() {
		this.expanded=true;
	}
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if(expanded){
			// A very large AT_MOST height lets the list measure all its rows.
			super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
							MeasureSpec.AT_MOST));
		}else{
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}
}
