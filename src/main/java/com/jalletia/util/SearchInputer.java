/*
 * Horizontal search bar made from an inflated layout holding a WrapperEditText and an OK text
 * view. The OK view gets a SearchClickListener bound to this bar. Callers register a
 * SearchListener and reach the text field through getEditText.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SearchInputer extends MyLinearLayout {

	WrapperEditText editText;
	TextView okButton;

	public SearchInputer(Context context) {
		super(context);
		initViews();
	}

	public SearchInputer(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	private void initViews() {
		inflateLayout(R.layout.search_input);
		setOrientation(LinearLayout.HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		setBackgroundResource(R.drawable.page_foot);
		editText = (WrapperEditText) findViewById(R.id.edit_text);
		okButton = (TextView) findViewById(R.id.edit_ok);
		okButton.setOnClickListener(new SearchClickListener(this));
		// One spacing dimension pads all four sides.
		int padding = AppUtil.getDimensionPixelSize2(R.dimen.normal_spacing);
		setPadding(padding, padding, padding, padding);
	}

	public WrapperEditText getEditText() {
		return editText;
	}

	public interface SearchListener {
		void onSearch(String keyword);
	}

	/**
	 * Stays null until setSearchListener is called.
	 */
	SearchListener listener = null;

	public void setSearchListener(SearchListener listener) {
		this.listener = listener;
	}
}
