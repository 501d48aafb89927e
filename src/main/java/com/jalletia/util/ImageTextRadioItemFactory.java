/*
 * A radio group that builds one tab per entry; each tab is a RadioItemView of the owning
 * ImageTextRadioGroup and shows the entry's text and icon.
 */
package com.jalletia.util;

import android.content.Context;

import com.jalletia.radio_group.MyRadioGroup;

class ImageTextRadioItemFactory extends MyRadioGroup {
	final ImageTextRadioGroup group;
	
	ImageTextRadioItemFactory(ImageTextRadioGroup group, Context context){
		super(context);
		this.group = group;
	}

	@Override
	public MyRadioGroup.RadioGroupItem createItemView(int position, Object entry) {
		// Entries must be ImageTextItem instances.
		ImageText.ImageTextItem item = (ImageText.ImageTextItem)entry;
		
		// Created through the group instance because RadioItemView is an inner class.
		com.jalletia.util.ImageTextRadioGroup.RadioItemView tab = group.new RadioItemView(getContext());
		tab.setText(item.text);
		// colorizeIcon picks between a tinted icon and the plain resource.
		if(group.colorizeIcon){
			tab.setColorizedIcon(item.imageResId);
		}else{
			tab.setIcon(item.imageResId);
		}
		return tab;
	}

}
