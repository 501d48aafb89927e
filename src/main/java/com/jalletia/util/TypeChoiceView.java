/*
 * Radio group of text buttons for picking one choice. setItems stores a listener and hands the
 * items and column count to the superclass. createItemView turns each ChoiceItem into a
 * ChoiceButton carrying that listener and its position, and each button restyles itself on
 * selection. calculateHeight derives a height from the item count, the column count and a fixed
 * row height.
 */
package com.jalletia.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalletia.radio_group.MyRadioGroup;

import java.util.ArrayList;

@SuppressLint("DefaultLocale")
public class TypeChoiceView extends MyRadioGroup {
	/**
	 * A selected button gets white text (normalColor) on a dark rounded background; an unselected
	 * one gets black text (selectedColor) on a transparent background.
	 */
	public class ChoiceButton extends TextView implements RadioGroupItem {
		int normalColor = AppUtil.getColor2(R.color.white);
		int selectedColor = AppUtil.getColor2(R.color.black);
		int position;
		ChoiceListener listener;
		final TypeChoiceView parent = TypeChoiceView.this;

		public ChoiceButton(Context context, ChoiceListener listener,
				int position) {
			super(context);
			this.position = position;
			this.listener = listener;
			int normalSpacing = AppUtil
					.getDimensionPixelSize2(R.dimen.normal_spacing);
			this.setPadding(0, normalSpacing, 0, normalSpacing);
			setGravity(Gravity.CENTER);
			setTextSize(TypedValue.COMPLEX_UNIT_PX,
					AppUtil.getDimensionPixelSize2(R.dimen.sp16));
		}

		@Override
		public void onSelected(Object data) {
			setTextColor(normalColor);
			setBackgroundResource(R.drawable.round_btn_black_676767);
			// callback after draw selection
			AppUtil.postDelayed2(new TypeChoiceRunnable(this, data), 1);
		}

		@Override
		public void onUnselected() {
			setTextColor(selectedColor);
			setBackgroundColor(AppUtil.getColor2(R.color.transparent));
		}
	}

	public static class ChoiceItem {
		public String text;
		public Object value;

		public ChoiceItem() {
		}

		public ChoiceItem(String text, Object data) {
			this.text = text;
			this.value = data;
		}
	}

	public interface ChoiceListener {
		public void onChoiceSelected(int position, ChoiceButton view,
				ChoiceItem data);
	}

	ChoiceListener listener;
	String label = "";

	private void initStyle() {
		this.setBackgroundResource(R.drawable.round_btn_black_b2b2b2);
		setSelector(R.drawable.transparent);
	}

	private int itemHeight() {
		return AppUtil.getDimensionPixelSize2(R.dimen.dp35);
	}

	public TypeChoiceView(Context context) {
		super(context);
		initStyle();
	}

	public TypeChoiceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initStyle();
	}

	public String getLabel() {
		return label;
	}

	public int calculateHeight() {
		int height = 0;
		// Rows are rounded up: 5 items in 2 columns give 3 rows times the row height. A zero
		// column count throws inside the try, and the method then returns 0.
		try {
			int nItems = getItems().size(), nRows;
			nRows = nItems / getColumnCount();
			if (nItems % getColumnCount() != 0)
				++nRows;
			height = nRows * itemHeight();
		} catch (Exception e) {
		}
		return height;
	}

	public void setItemMargin(int margin) {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		params.setMargins(margin, margin, margin, margin);
		// Replaces any existing layout params with match-parent width and the given margin on all
		// four sides.
		this.setLayoutParams(params);
	}

	public void setItems(ArrayList<?> data, ChoiceListener listener) {
		// Selects the last item and gives one column per item, so all items sit in a single row.
		setItems(data.size() - 1, data, data.size(), listener);
	}

	public void setItems(int selectedIndex, ArrayList<?> data, int columns,
			ChoiceListener listener) {
		// Set first so that any buttons built through createItemView during the superclass call
		// receive this listener.
		this.listener = listener;
		super.setItemsWithColumns(selectedIndex, data, columns);
	}

	@Override
	public RadioGroupItem createItemView(int position, Object data) {
		// Every item must be a ChoiceItem; otherwise the cast throws ClassCastException.
		ChoiceItem choiceItem = (ChoiceItem) data;
		ChoiceButton btn = new ChoiceButton(getContext(), listener, position);
		btn.setText(choiceItem.text);
		return btn;
	}
}
