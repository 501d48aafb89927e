/*
 * An abstract MyGridView that builds each cell as an ImageTextNormalStyle and fills it from an
 * ImageText.ImageTextItem. It adds sizing helpers based on the normal_bordering and normal_spacing
 * dimensions.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import java.util.ArrayList;

public abstract class ImageTextGridView extends MyGridView {

	public ImageTextGridView(Context context) {
		super(context);
	}

	public ImageTextGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	public View getItemView(int position, View convertView, LayoutInflater inflater) {
		ImageText view = (ImageText) convertView;
		// onItemViewCreated runs only for new cells; a recycled view keeps its earlier styling and
		// only gets new text and a new icon.
		if (convertView == null) {
			view = new ImageTextNormalStyle(getContext());
			onItemViewCreated(view);
		}
		ImageText.ImageTextItem item = (ImageText.ImageTextItem) getItemAtPosition(position);
		view.setText(item.text);
		view.setIconResource(item.imageResId);
		return view;
	}
	
	/**
	 * Returns the String tags of the child views.
	 */
	public ArrayList<String> getTags() {
		ArrayList<String> codes = new ArrayList<String>();
		for (int i = 0, count = getChildCount(); i < count; ++i) {
			ImageText view = (ImageText) getChildAt(i);
			// Each child must be an ImageText whose tag is a String or null; null tags are
			// skipped.
			String tag = (String) view.getTag();
			if (tag != null)
				codes.add(tag);
		}
		return codes;
	}
	
	public static int getPaddedWidth(int avgWidth) {
		return avgWidth + 2 * AppUtil.getDimensionPixelSize2(R.dimen.normal_bordering);
	}

	public static int getScaledSpacing(int screenWidth, int avgWidth) {
		int standardSpacing = AppUtil.getDimensionPixelSize2(R.dimen.normal_spacing);
		// Multiplying before dividing keeps integer precision. With spacing 10, screen 1080 and
		// avgWidth 270, the result is 10 + 1070*270/1080 = 10 + 267 = 277.
		return standardSpacing + (screenWidth - standardSpacing) * avgWidth / screenWidth;
	}
    
    public abstract void onItemViewCreated(ImageText view);
}
