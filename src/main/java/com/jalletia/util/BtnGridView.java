/*
 * A MyGridView whose items are ready-made Views. getItemView ignores the recycled view and returns
 * the item at that position as it is, so every item must be a View. onItemClick does nothing.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

public class BtnGridView extends MyGridView {
	public BtnGridView(Context context) {
		super(context);
	}
	
	
	public BtnGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
	}
	
	@Override
	public View getItemView(int position, View view, LayoutInflater inflater) {
		return (View) getItemAtPosition(position);
	}
}
