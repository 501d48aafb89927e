/*
 * Fills itself with one TextTipView per ImageTextItem, in list order.
 */
package com.jalletia.util;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.ArrayList;

//一组TextTipView
public class TextTipList extends MyLinearLayout {

	public TextTipList(Context context) {
		super(context);
	}
	
	public void setItems(ArrayList<ImageText.ImageTextItem> items){
		setItemsWithHeight(items,FrameLayout.LayoutParams.WRAP_CONTENT);
	}
	
	public void setItemsWithHeight(ArrayList<ImageText.ImageTextItem> items,int height){
		int count = items.size();
		
		// Existing rows are removed first, so each call replaces the whole list; an empty list
		// leaves no rows.
		this.removeAllViews();
		TextTipView itemView;
		for(int i=0;i<count;i++){
			ImageText.ImageTextItem info = items.get(i);
			itemView = new  TextTipView(getContext());
			itemView.bind(info);
			// A height other than WRAP_CONTENT is only a minimum, so rows keep WRAP_CONTENT layout
			// height and can grow past it.
			if(height!=FrameLayout.LayoutParams.WRAP_CONTENT){
				itemView.setMinimumHeight(height);
			}
			addView(itemView,FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.WRAP_CONTENT);
		}
	}
}
