/*
 * A centred horizontal row holding an icon and a title, inflated from the icon_text layout and
 * padded by normal_spacing on every side. Every setter writes straight to the two cached children,
 * so the layout must provide the icon and name ids.
 */
package com.jalletia.util;

import android.content.Context;
import android.text.Spanned;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

public class IconText extends MyLinearLayout {
	private TextView titleView;
	private ImageView iconView;
	private void initViews() {
		inflateLayout(R.layout.icon_text);
		setGravity(Gravity.CENTER);
		setOrientation(HORIZONTAL);

		int normalSpacing = AppUtil.getDimensionPixelSize2(R.dimen.normal_spacing);
		setPadding(normalSpacing, normalSpacing, normalSpacing, normalSpacing);
		iconView = (ImageView) findViewById(R.id.icon);
		titleView = (TextView) findViewById(R.id.name);
	}
	
	public IconText(Context context) {
		super(context);
		initViews();
	}
	
	public IconText(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}
	
	public void setTextBold(boolean set) {
		// Fake bold draws a thicker stroke with the current font instead of switching to a bold
		// typeface.
		titleView.getPaint().setFakeBoldText(set);
	}
	
	public void setTextColor(int color) {
		titleView.setTextColor(color);
	}
	
	public void setTextSize(int sizePx) {
		// The size is taken as raw pixels, not scaled sp.
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizePx);
	}
	
	public void setContent(String title, int iconBgResId,
			OnClickListener onClickItemListener) {
		iconView.setBackgroundResource(iconBgResId);
		titleView.setText(title);
		// A null listener keeps whatever click listener the row already had. The listener goes on
		// the whole row, while setIconClickListener sets one on the icon only.
		if (onClickItemListener != null)
			setOnClickListener(onClickItemListener);
	}
	
	public void setContent(Spanned title, int iconBgResId,
			OnClickListener onClickItemListener) {
		iconView.setBackgroundResource(iconBgResId);
		titleView.setText(title);
		if (onClickItemListener != null)
			setOnClickListener(onClickItemListener);
	}
	
    public String getText() {
        return titleView.getText().toString();
    }
	
	public void setText(String text) {
		titleView.setText(text);
	}
	
	public void setIconBackground(int resId) {
		iconView.setBackgroundResource(resId);
	}
	
	public void setIconClickListener(OnClickListener listener) {
		iconView.setOnClickListener(listener);
	}
}
