/*
 * An abstract list view whose rows show a title and an icon taken from IconTextItem entries. A
 * click is resolved to the entry at that position and passed to the subclass's three-argument
 * onItemClicked. Rows are built or recycled in createItemView and filled by IconTextItemView.bind.
 */
package com.jalletia.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.Serializable;
import java.util.ArrayList;

public abstract class IconTextListView extends MyListView {

	public IconTextListView(Context context) {
		super(context);
		setListPadding(AppUtil.getDimensionPixelSize2(R.dimen.dp10));
	}

	public static class IconTextItem implements Serializable{
		private static final long serialVersionUID = 1L;
		public String title;
		public int iconRes;
		/**
		 * This must itself be serializable for the item to serialize.
		 */
		public Serializable extra;
		public IconTextItem(String title, int iconRes, Serializable extra) {
			super();
			this.title = title;
			this.iconRes = iconRes;
			this.extra = extra;
		}
		public IconTextItem() {
			super();
		}
		
	}

	public static class IconTextItemList implements Serializable{
		private static final long serialVersionUID = 1L;
		/**
		 * Starts empty; add appends items in call order.
		 */
		public ArrayList<IconTextItem> items = new ArrayList<IconTextItem>();
		public void add(String title, int iconRes, Serializable extra){
			items.add(new IconTextItem(title, iconRes, extra));
		}
	}
	@Override
	public void onItemClicked(AdapterView<?> parent, View view, int position, long id) {
		// Assumes each list entry is an IconTextItem; any other type throws ClassCastException.
		onItemClicked(view, position, (IconTextItem)getItemAt(position));
	}

	public abstract void onItemClicked(View item, int position, IconTextItem entry);

	@Override
	public View createItemView(int position, View convertView, LayoutInflater inflater) {
		IconTextItemView result = null;
    	if(convertView == null){
    		result = new IconTextItemView(getContext());
    	}else{
    		// Recycled views are assumed to come from this method, hence the cast.
    		result = (IconTextItemView)convertView;
    	}
    	result.bind((IconTextItem)getItemAt(position));
		return result;
	}
	
	public static class IconTextItemView extends MyLinearLayout{
		TextView nameView;
		ImageView iconView;
		public IconTextItemView(Context context) {
			super(context);
			inflateLayout(R.layout.skvideo_keyword_list_item);
			
			nameView = (TextView) findViewById(R.id.name);
			iconView = (ImageView) findViewById(R.id.icon);
		}
		public void bind(IconTextItem item){
			nameView.setText(item.title);
			// The icon is set as the view background; a resource id of 0 clears it.
			iconView.setBackgroundResource(item.iconRes);
		}
		
	}

}
