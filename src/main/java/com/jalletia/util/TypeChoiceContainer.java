/*
 * Vertical layout holding a TypeChoiceView with margins, plus extra views added around it.
 * setChoices and addItems pass items to the choice view. addItem, wrapInScrollView and
 * addResourceView insert a view before or after the choice view, depending on the expanded flag.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class TypeChoiceContainer extends MyLinearLayout {
	TypeChoiceView choiceView;
	boolean expanded = false;

	private void initViews() {
		setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		int margin = AppUtil.getDimensionPixelSize2(R.dimen.normal_spacing);
		params.setMargins(margin, margin, margin, margin);
		choiceView = new TypeChoiceView(getContext());
		addView(choiceView, params);
	}

	public TypeChoiceContainer(Context context) {
		super(context);
		initViews();
	}

	public TypeChoiceContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	/**
	 * Only ever sets the flag; call it before adding views so that they go above the choice view.
	 */
	public void setExpanded() {
		expanded = true;
	}

	public void setChoices(int index, ArrayList<TypeChoiceView.ChoiceItem> data, int columns,
			TypeChoiceView.ChoiceListener listener) {
		choiceView.setItems(index, data, columns, listener);
	}

	public void addItems(ArrayList<TypeChoiceView.ChoiceItem> data,
			TypeChoiceView.ChoiceListener listener) {
		choiceView.setItems(data);
		// Selects the last item and puts all items in one row: 4 items give index 3 and 4 columns,
		// and an empty list passes -1 and 0.
		int selectedIndex = data.size() - 1;
		setChoices(selectedIndex, data, data.size(), listener);
	}

	// Added above the choice view when expanded, below it otherwise
	public View addItem(View view) {
		AppUtil.addViewWeightedAt(this, expanded ? 0 : 1, view);
		return view;
	}

	public View wrapInScrollView(View view) {
		MyScrollView scrollView = new MyScrollView(getContext());
		// Fill-viewport stretches short content to the scroll view's height.
		scrollView.setFillViewport(true);
		scrollView.addView(view,LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		return addItem(scrollView);
	}
	public View addResourceView(int resourceId){
		return addItem(AppUtil.inflateView(resourceId));
	}
}
