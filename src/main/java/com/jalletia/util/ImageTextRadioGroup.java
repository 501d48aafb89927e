/*
 * Hosts a radio group of icon-and-text items in a vertical layout and adds extra views below it
 * with addItemView. The group is built by ImageTextRadioItemFactory, which is given this view.
 * Each item is a RadioItemView, which the group drives through the MyRadioGroup.RadioGroupItem
 * callbacks. Selecting an item recolors its text, and its icon background while colorizeIcon is
 * true, then passes the item to the ItemSelectListener. Call setItems, setItemsFrom or
 * setItemsRange to fill the group; they store the listener first.
 */
package com.jalletia.util;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.jalletia.radio_group.MyRadioGroup;

import java.util.ArrayList;

public class ImageTextRadioGroup extends MyLinearLayout {
	/**
	 * Field initializers run before the constructor body, so these sizes are ready when init()
	 * runs and when any RadioItemView reads them.
	 */
	int itemSize =AppUtil.getDimensionPixelSize2(R.dimen.dp50);
	int textSize=AppUtil.getDimensionPixelSize2(R.dimen.sp14);
	int itemHeight2=AppUtil.getDimensionPixelSize2(R.dimen.dp40);
	boolean colorizeIcon=true;
	/**
	 * Non-static inner class, so each item reads the outer itemSize, textSize, itemHeight2,
	 * colorizeIcon and listener directly.
	 */
	class RadioItemView extends  ImageText implements MyRadioGroup.RadioGroupItem {
	
		public RadioItemView(Context context) {
			super(context);
			setIconSize(itemSize,itemSize);
			setTextSizePx(textSize);
			setTextLayoutSize(-2,itemHeight2);
			// The listener is read at construction, so onItemCreated only reaches a listener
			// already stored by setItemsRange.
			if(listener!=null){
				listener.onItemCreated(this);
			}
		}

		@Override
		public void onSelected(Object item) {
			setTextColor(AppUtil.getColor2(R.color.font_biao_ti2));
			if(colorizeIcon) {
				setIconBackgroundColor(AppUtil.getColor2(R.color.font_biao_ti2));
			}
			if(listener!=null){
				// The group's item object must be an ImageText.ImageTextItem or this cast throws.
				listener.onItemSelected(this, (ImageText.ImageTextItem) item);
			}
		}

		@Override
		public void onUnselected() {
			setTextColor(Color.parseColor("#FF333366"));
			if(colorizeIcon) {
				setIconBackgroundColor(AppUtil.getColor2(R.color.black));
			}
		}
		
	}

	public ImageTextRadioGroup(Context c, AttributeSet set) {
		super(c, set);
		init();
	}

	public ImageTextRadioGroup(Context c) {
		super(c);
		init();
	}

	MyRadioGroup radioGroup;
	ItemSelectListener listener;

	private void init() {
		this.setOrientation(VERTICAL);
		// The top padding is half the text row height, so a 40dp row gives 20dp above the group.
		this.setPadding(0,itemHeight2/2,0,0);
		radioGroup = new ImageTextRadioItemFactory(this, getContext());
		addView(radioGroup, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	public void setItems(ArrayList<ImageText.ImageTextItem> items,
			ItemSelectListener listener) {
		setItemsRange(0, items, items.size(), listener);
	}

	public void setItemsFrom(int selectedPosition,ArrayList<ImageText.ImageTextItem> items,
							ItemSelectListener listener) {
		setItemsRange(selectedPosition, items, items.size(), listener);
	}
	public void setItemsRange(int selectedPosition,ArrayList<ImageText.ImageTextItem> items, int maxSize,
			ItemSelectListener listener) {
		// Copies the items into a new untyped list for the group, so the group does not hold the
		// caller's list.
		ArrayList objects = new ArrayList();
		objects.addAll(items);
		// Stored before the group builds its items, so items created during setItemsWithColumns
		// can report to the new listener.
		this.listener = listener;
		radioGroup.setItemsWithColumns(selectedPosition,objects, maxSize);
	}

	/**
	 * Appends the view below the radio group at full width with wrapped height, and returns it for
	 * chaining.
	 */
	public View addItemView(View view) {
		addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		return view;
	}

	public static interface ItemSelectListener {
		public void onItemSelected(View view, ImageText.ImageTextItem item);

		public void onItemCreated(ImageText tview);
	}

	/**
	 * Switches the icon background color; the text color changes on selection either way.
	 */
	public void setColorizeIcon(boolean colorizeIcon) {
		this.colorizeIcon = colorizeIcon;
	}
}
