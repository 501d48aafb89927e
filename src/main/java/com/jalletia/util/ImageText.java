/*
 * A linear layout that shows an icon above or beside a text, with both children built in code. The
 * attribute constructor copies XML values into fields, and initViews then builds the ImageView and
 * TextView from those fields, so a field's default applies when its attribute is absent. The
 * one-argument constructor uses the defaults unchanged. Later setters change the two children
 * directly, and setItem fills both from an ImageTextItem.
 */
package com.jalletia.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

@SuppressLint("Recycle")
public class ImageText extends MyLinearLayout {
	protected ImageView iconView;
	public TextView textView;
	LinearLayout container;
	Drawable iconDrawable = null, iconBackground = null;
	/**
	 * Text size is in pixels; 20 px applies when no textSize attribute is given.
	 */
	float textSize = 20;
	/**
	 * Icon sizes default to WRAP_CONTENT, and the colour default 0xffffffff is opaque white.
	 */
	int textPadding = 0, iconPadding = 0, iconWidth = ViewGroup.LayoutParams.WRAP_CONTENT, iconHeight = ViewGroup.LayoutParams.WRAP_CONTENT,
			textColor = 0xffffffff;
	String text = null;
	/**
	 * VERTICAL puts the icon above the text; any other value lays the two side by side.
	 */
	int orientation = LinearLayout.VERTICAL;
	
	public ImageText(Context context) {
		super(context);
		initViews();
	}
	
	/**
	 * XML attributes are read into fields first, because initViews builds the child views from
	 * those fields.
	 */
	public ImageText(Context context, AttributeSet attrs) {
		super(context, attrs);
		//载入配置内容
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.image_text_attrs);
		iconDrawable = typedArray.getDrawable(R.styleable.image_text_src);
		iconBackground = typedArray.getDrawable(R.styleable.image_text_iconBackground);
		iconPadding = (int) typedArray.getDimension(R.styleable.image_text_iconPadding, iconPadding);
		textSize = typedArray.getDimension(R.styleable.image_text_textSize, textSize);
		textPadding = (int) typedArray.getDimension(R.styleable.image_text_textPadding, textPadding);
		textColor = typedArray.getColor(R.styleable.image_text_textColor, textColor);
		text = typedArray.getString(R.styleable.image_text_text);
		// getDimension returns the field's current value when the attribute is missing, so the
		// WRAP_CONTENT defaults survive the int cast.
		iconHeight = (int) typedArray.getDimension(R.styleable.image_text_iconHeight, iconHeight);
		iconWidth = (int) typedArray.getDimension(R.styleable.image_text_iconWidth, iconWidth);
		orientation = typedArray.getInt(R.styleable.image_text_direction, LinearLayout.VERTICAL);
		//有来就有回
		typedArray.recycle();
		
		initViews();
	}

	private void initViews() {
		iconView = new ImageView(getContext());
		iconView.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
		if (iconDrawable != null)
			iconView.setImageDrawable(iconDrawable);
		if (iconBackground != null)
    		iconView.setBackgroundDrawable(iconBackground);//api 16 以上有废弃的方案，推荐使用
		// The icon is added first, so it sits on top in vertical mode and on the left in
		// horizontal mode.
		addView(iconView, iconWidth, iconHeight);
		
		textView = new TextView(getContext());
		if (text != null)
			textView.setText(text);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		textView.setTextColor(textColor);
		int normalBordering = AppUtil.getDimensionPixelSize2(R.dimen.normal_bordering);
		// In vertical mode textPadding goes above and below the text, with normal_bordering on the
		// left. In horizontal mode textPadding goes left and right, with normal_bordering on top.
		if (orientation == LinearLayout.VERTICAL)
			textView.setPadding(normalBordering, textPadding, 0, textPadding);
		else
			textView.setPadding(textPadding, normalBordering, textPadding, 0);
		textView.setGravity(Gravity.CENTER_HORIZONTAL);
		addView(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		// Called last so that the gravity matches the orientation read from XML.
		setLayoutOrientation(orientation);
	}

	public void setIconMargin(int realSpacingPx) {
		// The cast holds because addView in initViews gave the icon this layout's LayoutParams.
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iconView
				.getLayoutParams();
		// The bottom margin stays zero. The text padding is reset to the same value on all four
		// sides, replacing what initViews set.
		layoutParams.setMargins(realSpacingPx, realSpacingPx, realSpacingPx, 0);
		iconView.setLayoutParams(layoutParams);
		setTextPadding(realSpacingPx, realSpacingPx, realSpacingPx, realSpacingPx);
	}
	
	public void setIconVisible(boolean set) {
		AppUtil.toggleGone(iconView, set);
	}
    
    public void setIconPadding(int left, int top, int right, int bottom) {
        iconView.setPadding(left, top, right, bottom);
    }

	public void setText(String text) {
		textView.setText(text);
	}
	
	public String getText() {
		return textView.getText().toString();
	}

	public void setIconResource(int imgResId) {
		iconView.setImageResource(imgResId);
	}
	
	public void setIconScaleType(ImageView.ScaleType scaleType) {
		iconView.setScaleType(scaleType);
	}
	
	public void setIconBackgroundResource(int resId) {
		iconView.setBackgroundResource(resId);
	}
	
	public void setIconBackgroundColor(int color) {
		iconView.setBackgroundColor(color);
	}

	public void setTextLayoutSize(int w, int h) {
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
		// A width or height of zero or less keeps its current value.
		if(w > 0) layoutParams.width = w;
		if(h > 0) layoutParams.height = h;
		textView.setLayoutParams(layoutParams);
	}
	
	public void setIconSize(int w, int h) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iconView.getLayoutParams();
        // A non-positive size means WRAP_CONTENT with adjustViewBounds turned on, so that side
        // follows the image's proportions.
        if(w > 0) layoutParams.width = w;
		else {
			layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
			iconView.setAdjustViewBounds(true);
		}
        if(h > 0) layoutParams.height = h;
		else {
			layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
			iconView.setAdjustViewBounds(true);
		}
        iconView.setLayoutParams(layoutParams);
	}
	
	public void setLayoutOrientation(int VERTICALorHORIZONTAL) {
        setOrientation(VERTICALorHORIZONTAL);
        // Vertical layouts centre their children horizontally; any other value centres them
        // vertically.
        setGravity(VERTICALorHORIZONTAL != LinearLayout.VERTICAL ?Gravity.CENTER_VERTICAL :Gravity.CENTER_HORIZONTAL);
	}
	
	public void setTextColor(int textColor) {
		textView.setTextColor(textColor);
	}
	
	public void setTextSizePx(int textSizePx) {
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
	}
    
    public void setTextPadding(int left, int top, int right, int bottom) {
        textView.setPadding(left, top, right, bottom);
    }
	
	public void setTextBold(boolean bool) {
		textView.getPaint().setFakeBoldText(bool);
	}

    public TextView getTextView() {
        return textView;
    }

    public void setItem(ImageTextItem item) {
        setText(item.text);
        setIconResource(item.imageResId);
    }
    
    public ImageView getIconView() {
        return iconView;
    }
    
    /**
     * A plain holder read by setItem and by the grid adapters. setItem uses only text and
     * imageResId and ignores tag.
     */
    public static class ImageTextItem {
        public static final int NONE = -1;
        public String text;
        public int imageResId;
        public Object tag = null;
        
        public ImageTextItem() {
            
        }
        
        public ImageTextItem(String text, int imageResId, Object tag) {
            this.text = text;
            this.imageResId = imageResId;
            this.tag = tag;
        }
    }
}
