/*
 * Forwards a click to the list's tip listener, together with the item fixed at construction.
 */
package com.jalletia.util;

import android.view.View;

class ImageTextTipClickListener implements View.OnClickListener{
	final ImageTextTipList list;
	private final ImageText.ImageTextItem item;
	
	ImageTextTipClickListener(ImageTextTipList list, ImageText.ImageTextItem item){
		this.list = list;
		this.item = item;
	}
	@Override
	public void onClick(View v) {
		list.listener.onTipClick(v, item);
	}
}
