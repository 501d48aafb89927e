/*
 * Like view that applies a horizontal layout, a dp35 icon, font_zheng_wen2 text colour and sp14
 * text after either superclass constructor.
 */
package com.jalletia.umeng;

import android.content.Context;
import android.util.AttributeSet;

import com.jalletia.util.AppUtil;
import com.jalletia.util.R;

public class UMLikeViewNormalStyle extends UMLikeView{

	/**
	 * Called after super(...) in both constructors, so the view is fully built before it is
	 * styled.
	 */
	private void applyNormalStyle(){
		setOrientation(HORIZONTAL);
		int iconSize = AppUtil.getDimensionPixelSize2(R.dimen.dp35);
		setIconSize(iconSize, iconSize);
		setTextColor(AppUtil.getColor2(R.color.font_zheng_wen2));
		setTextSizePx(AppUtil.getDimensionPixelSize2(R.dimen.sp14));
	}
	
	public UMLikeViewNormalStyle(Context ctx, AttributeSet attr) {
		super(ctx, attr);
		applyNormalStyle();
	}

	public UMLikeViewNormalStyle(Context ctx) {
		super(ctx);
		applyNormalStyle();
	}

}
