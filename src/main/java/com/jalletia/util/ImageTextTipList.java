/*
 * Builds a vertical list of ImageTextTip rows from ImageTextItems, either from a given list or
 * from a database query. setItems clears the old rows and creates one tip per item. It applies the
 * text color, item size and click listener that are stored at that moment. Setters called later
 * affect only the next setItems call.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class ImageTextTipList extends LinearLayout{
	/**
	 * -1 means keep each tip's own text color; any other value is applied to each tip.
	 */
	int textColor=-1;
	/**
	 * -2 has the value of LayoutParams.WRAP_CONTENT, the default for both item dimensions.
	 */
	int itemWidth=-2;
	int itemHeight=-2;
	public ImageTextTipList(Context context) {
		super(context);
		init();
	}

	public ImageTextTipList(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		this.setOrientation(VERTICAL);
	}
	public void setItems(ArrayList<ImageText.ImageTextItem> items){
		int size=items.size();
		// Clears all old rows, so each call replaces the list instead of adding to it.
		this.removeAllViews();
		for (int i = 0; i < size; i++) {
			ImageText.ImageTextItem item=items.get(i);
			ImageTextTip tip=new ImageTextTip(getContext());
			if(textColor!=-1){
				tip.setTipColor(textColor);
			}
			tip.setTextLayoutSize(itemWidth,itemHeight);
			tip.setItem(item);
			
			tip.setBackgroundResource(R.drawable.s_btn_transplant);
			// A click listener is attached only if one was set before this call.
			if(listener!=null){
				tip.setOnClickListener(new ImageTextTipClickListener(this, item));
			}
			// -1 and -2 have the values of MATCH_PARENT and WRAP_CONTENT: each row fills the width
			// and wraps its height.
			addView(tip,-1,-2);
		}
	}
	/**
	 * Runs the query, gathers its rows into items through a CursorCollector built with the mapper,
	 * then rebuilds the list with setItems.
	 */
	public void loadItems(String sql,MyGridView.CursorMapper mapper){
		ArrayList<ImageText.ImageTextItem> items=new ArrayList<ImageText.ImageTextItem>();
		MyDBManager.queryForEach(sql,new CursorCollector(this,mapper,items));
		setItems(items);
	}
	public static interface OnTipClickListener{
		void onTipClick(View view,ImageText.ImageTextItem item);
	}
	OnTipClickListener listener=null;
	public void setOnTipClickListener(OnTipClickListener listener){
		this.listener=listener;
	}
	public void setTextColor(int color) {
		this.textColor=color;
	}
	public void setItemSize(int width ,int height) {
		this.itemWidth=width;
		this.itemHeight=height;
	}
}
