/*
 * Grid view that can grow to show all its rows, plus helpers for spacing, column count and turning
 * off touch input. With a wrap-content height, onMeasure passes a very large AT_MOST height so the
 * grid measures every row instead of scrolling. fitToCount reads the adapter, so an adapter must
 * be set first.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.umeng.comm.core.constants.Constants;

/**
 * 自适应高度的grid view.
 * 
 */
public class MyBasicGridView extends GridView {
	public MyBasicGridView(Context context, AttributeSet set) {
		super(context, set, 0);
	}

	public MyBasicGridView(Context context, AttributeSet set, int defStyle) {
		super(context, set, defStyle);
	}

	public MyBasicGridView(Context context) {
		this(context, null);
	}

	public void setSpacing(int space) {
		this.setVerticalSpacing(space);
		this.setHorizontalSpacing(space);
		this.setPadding(space, space, space, space);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		ViewGroup.LayoutParams layoutParams = getLayoutParams();
		// -2 is WRAP_CONTENT; Integer.MAX_VALUE >> 2 fits in the MeasureSpec size bits, which the
		// mode bits limit.
		if (layoutParams.height == -2) {
			super.onMeasure(
					widthMeasureSpec,
					MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
							MeasureSpec.AT_MOST));
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	public void fitToCount(int maxColumns) {
		ListAdapter adapter = getAdapter();
		int size = adapter.getCount();
		if (size > 0) {
			// Fewer items than maxColumns gives one column per item (size%maxColumns equals size),
			// so 2 items and 3 columns gives 2 columns, and 5 items gives 3.
			setNumColumns(size < maxColumns ? size % maxColumns : maxColumns);
		}
		// One item gets a box a third of the Constants screen width and height; any other count
		// fills the parent. Either way the params are FrameLayout ones.
		if (size == 1)
			setLayoutParams(new FrameLayout.LayoutParams(Constants.SCREEN_WIDTH / 3, Constants.SCREEN_HEIGHT / 3));
		else
			setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
	}

	/**
	 * Disables this grid and blocks focus for all descendants of the given parent, not only for
	 * this grid.
	 */
	public void disableInteraction(final ViewGroup parentToEnable) {
		setClickable(false);
		setEnabled(false);
		// block focus for the parent's descendants
		parentToEnable.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
	}
}
