/*
 * Lays out children left to right, wrapping to a new row when the next child would pass the width.
 * onMeasure counts the rows to set the height, and onLayout repeats the same wrap test to place
 * each child. Both use the children's own measured sizes and the spacing fields.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 自动换行布局
 * 
 */
public class LineFeedLayout extends ViewGroup {
	public LineFeedLayout(Context context) {
		super(context);
	}

	public LineFeedLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LineFeedLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * Negative values are ignored by the setters, so both spacings stay at 0 or above.
	 */
	private int verticalSpacing = 0;
	private int horizontalSpacing = 0;

	public void setVerticalSpacing(int verticalSpacing) {
		if (verticalSpacing >= 0) {
			this.verticalSpacing = verticalSpacing;
		}
	}

	public void setHorizontalSpacing(int horizontalSpacing) {
		if (horizontalSpacing >= 0) {
			this.horizontalSpacing = horizontalSpacing;
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		int width = MeasureSpec.getSize(widthMeasureSpec);
		int childCount = getChildCount();
		// No children means zero rows and zero height; any children start with one row.
		int totalRows = childCount == 0 ? 0 : 1;
		int lineWidth = 0;
		int height = 0;
		for (int i = 0; i < childCount; i++) {
			View child = getChildAt(i);
			// Children are measured with no limit, so each reports its natural size whatever the
			// parent width.
			child.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
			int childWidth = child.getMeasuredWidth();
			// Only the last child's height is kept, and every row is assumed to be that tall.
			height = child.getMeasuredHeight();
			if (lineWidth == 0) {
				lineWidth = childWidth;
			} else {
				// For width 300, spacing 10 and children 100, 100 and 120: the second fits at 210,
				// but 210+10+120=340 > 300, so the third starts row 2.
				if (lineWidth + horizontalSpacing + childWidth > width) {
					lineWidth = childWidth;
					totalRows++;
				} else {
					lineWidth = lineWidth + horizontalSpacing + childWidth;
				}
			}

		}
		// For 2 rows of height h with spacing s, this gives 2h+s.
		height = totalRows == 0 ? 0 : height * totalRows + (totalRows - 1)
				* verticalSpacing;
		AppUtil.logWarn("total rows = "+totalRows+" child count = "+childCount);
		// 高度的 MeasureSpec 使用 AT_MOST 方式
		super.onMeasure(widthMeasureSpec,
				MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));

	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int childCount = getChildCount();
		int top = 0;
		// Child positions are relative to this view, so the usable width is r-l.
		int right = r - l;
		int lineWidth = 0;
		for (int i = 0; i < childCount; i++) {
			View child = getChildAt(i);
			int childWidth = child.getMeasuredWidth();
			int childHeight = child.getMeasuredHeight();
			// The first child on a row always goes at x=0 with no spacing before it.
			if (lineWidth != 0) {
				// 换行
				if (lineWidth + horizontalSpacing + childWidth > right) {
					lineWidth = 0;
					// 高度累加
					top += childHeight + verticalSpacing;
				} else {
					lineWidth += horizontalSpacing;
				}
			}

			// A child wider than the row is clipped to the right edge, and lineWidth stops at that
			// edge.
			int childRight = lineWidth + childWidth;
			if (childRight > right) {
				childRight = right;
			}
			child.layout(lineWidth, top, childRight, top + childHeight);
			lineWidth = childRight;
		}
	}

}
