/*
 * A horizontal, vertically centred bar that holds one fixed-size square content view plus weighted
 * views that stretch over the remaining width. Weighted views are always inserted at index 0. Once
 * one has been added, weightedMode makes setContent insert at index 1, so the fixed content comes
 * after it. createIconButton builds such a bar around a padded icon.
 */
package com.jalletia.util;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * 左右结构的布局
 */
public class IconBarLayout extends LinearLayout {

	public IconBarLayout(Context context) {
		super(context);
		setOrientation(LinearLayout.HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
	}

	View currentView;
	boolean weightedMode = false;

	public View setContent(View view) {
		// Content gets defaultLayoutParams, a square of the dp30 dimension. Example: before any
		// weighted view the content goes to index 0; after setWrapContent it goes to index 1,
		// after the wrap view.
		addView(view, weightedMode ? 1 : 0, defaultLayoutParams());
		this.currentView = view;
		return view;
	}

	public void removeContent() {
		// This only detaches the view; currentView keeps its value, so getContent still returns
		// it.
		if (currentView != null) {
			removeView(currentView);
		}
	}

	public View setContentRes(int resId) {
		return setContent(AppUtil.inflateView(resId));
	}

	public View getContent() {
		return currentView;
	}

	/**
	 * 设置权重模式的View，其宽度不固定
	 */
	public View setWeightedContent(View view, int widthHeight) {
		// Width 0 with weight 1 gives the view whatever width the fixed-size views leave.
		addView(view, 0, new LinearLayout.LayoutParams(0, widthHeight, 1));
		weightedMode = true;
		return view;
	}

	public View setWrapContent(View view) {
		return setWeightedContent(view, ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	public View setContentResHeight(int resId, int widthHeight) {
		return setWeightedContent(AppUtil.inflateView(resId), widthHeight);
	}

	public View setWrapContentRes(int resId) {
		return setWrapContent(AppUtil.inflateView(resId));
	}

	public static IconBarLayout createIconButton(Context context, int iconId,
			OnClickListener clickListener) {
		ImageView view = new ImageView(context);
		if (clickListener != null) {
			view.setOnClickListener(clickListener);
		}
		int padding = AppUtil.getDimensionPixelSize2(R.dimen.normal_spacing);
		view.setLayoutParams(defaultLayoutParams());
		view.setImageResource(iconId);
		view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		view.setPadding(padding, padding, padding, padding);

		IconBarLayout layout = new IconBarLayout(context);
		layout.setContent(view);
		return layout;
	}

	public static LinearLayout.LayoutParams defaultLayoutParams() {
		int iconSize = AppUtil.getDimensionPixelSize2(R.dimen.dp30);
		return new LinearLayout.LayoutParams(iconSize, iconSize);
	}

	int iconSize = AppUtil.getDimensionPixelSize2(R.dimen.dp30);
}
