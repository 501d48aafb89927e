/*
 * Network image view whose measured height follows its width and an aspect ratio, which is 1 by
 * default; it also records measured sizes in size.
 */
package com.jalletia.util;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;

// Height is the measured width times the aspect ratio
public class UMRectangleImageView extends UMNetworkImageView {
	float aspectRatio;
	protected Point size = new Point();

	public UMRectangleImageView(Context context) {
		super(context);
		aspectRatio = 1.0f;
	}

	public UMRectangleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		aspectRatio = 1.0f;
	}

	public Point getSize() {
		return size;
	}

	@Override
	protected void onMeasure(int wSpec, int hSpec) {
		super.onMeasure(wSpec, hSpec);
		int widthSize = getMeasuredWidth();
		int heightSize = getMeasuredHeight();
		// A width of 301 with ratio 0.75 gives 225.75, which is truncated to 225 px.
		int top = (int)(widthSize * aspectRatio);
		setMeasuredDimension(widthSize, top);
		size.x = widthSize;
		size.y = heightSize;
	}

	public void setAspectRatio(float ratio) {
		// Takes effect at the next measure pass.
		aspectRatio = ratio;
	}
}
