/*
 * A preset ImageText for grid cells: vertical, with an 80dp square icon on a fixed background
 * colour and text in the title colour at the sp16 size.
 */
package com.jalletia.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;

@SuppressLint("Recycle")
public class ImageTextNormalStyle extends ImageText {

    private void applyNormalStyle() {
        setLayoutOrientation(VERTICAL);
        int normalSpacing = AppUtil.getDimensionPixelSize2(R.dimen.normal_spacing);
        setPadding(normalSpacing, normalSpacing, normalSpacing, normalSpacing);
        // config
        int normalBordering = AppUtil.getDimensionPixelSize2(R.dimen.normal_bordering);
        int iconSideLength = AppUtil.getDimensionPixelSize2(R.dimen.dp80);
        setIconBackgroundColor(AppUtil.getColor2(R.color.image_text_bg));
        setIconSize(iconSideLength, iconSideLength);
        // These paddings replace the iconPadding and textPadding that the parent's initViews
        // applied.
        setIconPadding(normalBordering, normalBordering, normalBordering, normalBordering);
        setTextColor(AppUtil.getColor2(R.color.font_biao_ti));
        setTextPadding(normalSpacing, normalSpacing, normalSpacing, normalSpacing);
        setTextSizePx(AppUtil.getDimensionPixelSize2(R.dimen.sp16));
    }
    
    public ImageTextNormalStyle(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The style runs after the parent constructor, so it overrides the XML values for
        // orientation, padding, icon size and background, and text styling.
        applyNormalStyle();
    }
    
    public ImageTextNormalStyle(Context context) {
        super(context);
        applyNormalStyle();
    }
}
