/*
 * Flow-layout radio group whose buttons are built from strings or label/value pairs, with lookups
 * by text, value, id and index. Each add method makes one MyRadioButton per item, lets an optional
 * callback style it, then installs all of them through setViews. The static factories combine
 * these steps with a style. For strings they also set an initial check that falls back to the
 * "all" option. Text is what a button shows; value is what getCheckedText and findButtonByValue
 * use.
 */
package com.jalletia.util;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class SingleCheckedGroup extends FlowRadioGroup {

	public SingleCheckedGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SingleCheckedGroup(Context context) {
		super(context);
	}

	public interface RadioButtonCallback {
		void onButtonCreated(MyRadioButton button);
	}

	public void addStringOptions(String[] items, RadioButtonCallback callback) {
		MyRadioButton[] options = new MyRadioButton[items.length];
		for (int i = 0; i < items.length; i++) {
			// For plain strings, text and value are the same string.
			options[i] = MyRadioButton.createRadioButton();
			options[i].setText(items[i]);
			options[i].setValue(items[i]);
			if (callback != null) {
				callback.onButtonCreated(options[i]);
			}
		}
		setViews(options, -1);
		setBackgroundResource(R.drawable.option_bg_normal);
	}

	public void addItemOptions(AppUtil.StringPair[] items, RadioButtonCallback callback) {
		MyRadioButton[] options = new MyRadioButton[items.length];
		for (int i = 0; i < items.length; i++) {
			options[i] = MyRadioButton.createRadioButton();
			// A pair shows its second element and stores its first as the value. For example,
			// ("1", "One") displays One and is found by findIdByValue("1").
			options[i].setText(items[i].second);
			options[i].setValue(items[i].first);
			if (callback != null) {
				callback.onButtonCreated(options[i]);
			}
		}
		setViews(options, -1);
		setBackgroundResource(R.drawable.option_bg_normal);
	}

	/**
	 * Returns the first child whose text matches, or -1 if none does. Every child is cast to
	 * MyRadioButton.
	 */
	public int findIdByText(String text) {
		int childCount = getChildCount();
		for (int i = 0; i < childCount; i++) {
			MyRadioButton radioButton = (MyRadioButton) getChildAt(i);
			if (radioButton.getText().toString().equals(text)) {
				return radioButton.getId();
			}
		}
		return -1;
	}

	public MyRadioButton getCheckedButton() {
		return (MyRadioButton) findViewById(getCheckedRadioButtonId());
	}

	public String getCheckedText() {
		int id = getCheckedRadioButtonId();
		return ((MyRadioButton) findViewById(id)).getValue();
	}

	public int indexOfId(int id) {
		int childCount = getChildCount();
		for (int i = 0; i < childCount; i++) {
			View view = getChildAt(i);
			if (view.getId() == id) {
				return i;
			}
		}
		AppUtil.logError("can't find child index by id : " + id);
		return -1;
	}

	public MyRadioButton findButtonById(int id) {
		return (MyRadioButton) findViewById(id);
	}

	public int findIdByValue(String itemValue) {
		MyRadioButton button = findButtonByValue(itemValue);
		return button == null ? -1 : button.getId();
	}

	public MyRadioButton findButtonByValue(String itemValue) {
		int childCount = getChildCount();
		for (int i = 0; i < childCount; i++) {
			MyRadioButton radioButton = (MyRadioButton) getChildAt(i);
			if (radioButton.getValue().equals(itemValue)) {
				return radioButton;
			}
		}
		AppUtil.logError("can't find id : " + itemValue);
		return null;
	}

	/**
	 * Returns false for an index out of range, because getChildAt returns null there.
	 */
	public boolean checkChildAt(int index) {
		MyRadioButton val = (MyRadioButton) getChildAt(index);
		if (val != null) {
			check(val.getId());
			return true;
		} else
			return false;
	}

	public static SingleCheckedGroup createFromItems(Context context, AppUtil.StringPair[] items) {
		SingleCheckedGroup group = new SingleCheckedGroup(context);
		// The pair factory sets column width and row height from dimension resources before adding
		// options.
		group.setColumnWidth(AppUtil.getDimensionPixelSize2(R.dimen.dp70));
		group.setItemHeight(AppUtil.getDimensionPixelSize2(R.dimen.dp50));
		group.addItemOptions(items, new TransparentCheckedStyle());
		return group;
	}

	public static SingleCheckedGroup createFromStrings(Context context, String[] items, String checkItem) {
		SingleCheckedGroup group = new SingleCheckedGroup(context);
		group.addStringOptions(items, new PopupItemStyle());

		// If checkItem matches no button, the button labelled with the "all" string is used. If
		// that is missing too, check receives -1, which RadioGroup treats as clearing the
		// selection.
		int checkId = group.findIdByText(checkItem);
		if (checkId == -1) {
			checkId = group.findIdByText(AppUtil.getString2(R.string.all));
		}
		group.check(checkId);

		group.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
		return group;
	}

}
