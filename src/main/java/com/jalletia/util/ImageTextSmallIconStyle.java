/*
 * Sets up an ImageText with a small square icon placed beside its text instead of above it.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 *小图标风格
 */
public class ImageTextSmallIconStyle extends ImageText {

	private void init() {
		int iconSize=AppUtil.getDimensionPixelSize2(R.dimen.dp25);
		setIconSize(iconSize, iconSize);
		setTextColor(AppUtil.getColor2(R.color.font_zheng_wen2));
		setTextSizePx(AppUtil.getDimensionPixelSize2(R.dimen.sp14));
		setLayoutOrientation(LinearLayout.HORIZONTAL);
		// The left text gap is a fifth of the icon size by integer division, so a 25-pixel icon
		// gives a 5-pixel gap.
		setTextPadding(iconSize/5,0,0,0);
	}
	public ImageTextSmallIconStyle(Context context) {
		super(context);
		init();
	}

	public ImageTextSmallIconStyle(Context context, AttributeSet set) {
		super(context, set);
		init();
	}

}
