/*
 * Shows an ImageText icon with a caption beside a tip text, inflated from a layout. init() runs in
 * both constructors, so the icon and tip views exist before any setter is called. setItem copies
 * the caption and image from an ImageTextItem and takes the tip text from the item's tag.
 */
package com.jalletia.util;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

public class ImageTextTip extends MyLinearLayout {
	ImageText icon;
	TextView tipText;

	private void init() {
		// The layout must be inflated before findViewById, because both child views come from it.
		inflateLayout(R.layout.imagetext_tip);
		icon = (ImageText) findViewById(R.id.name_icon);
		icon.setTextColor(AppUtil.getColor2(R.color.font_biao_ti2));
		int iconSize = AppUtil.getDimensionPixelSize2(R.dimen.dp65);
		icon.setIconSize(iconSize, iconSize);
		icon.setTextSizePx(AppUtil.getDimensionPixelSize2(R.dimen.sp16));
		icon.setIconScaleType(ImageView.ScaleType.FIT_XY);
		tipText = (TextView) findViewById(R.id.tip);
		setOrientation(HORIZONTAL);
	}
	/**
	 * Resizes the inner icon, not this layout.
	 */
	public void setIconSize(int width,int height){
		icon.setIconSize(width, height);
	}
	public void setTextLayoutSize(int width,int height){
		icon.setTextLayoutSize(width,height);
	}
	public ImageTextTip(Context context, AttributeSet set) {
		super(context, set);
		init();
	}

	public ImageTextTip(Context context) {
		super(context);
		init();
	}

	public void setItem(ImageText.ImageTextItem item) {
		// The tag must be a String; any other type fails this cast, and a null tag fails at the
		// contains check.
		String tipString = (String) item.tag;
		// Only text containing a font color tag is parsed as HTML; all other text is shown
		// literally.
		if(tipString.contains("<font color")){
			tipText.setText(Html.fromHtml(tipString));
		}else {
			tipText.setText(tipString);
		}
		icon.setText(item.text);
		icon.setIconResource(item.imageResId);
	}

	public void setTipColor(int color) {
		tipText.setTextColor(color);
	}
}
