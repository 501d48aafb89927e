/*
 * Forwards a click on the compare header's right item to CompareView.onHeaderClick with position
 * 1.
 */
package com.jalletia.util;

import android.view.View;

class HeaderRightClickListener implements View.OnClickListener {
	final CompareView owner;
	HeaderRightClickListener(CompareView instance) {owner = instance;}
	@Override
	public void onClick(View v) {	
		owner.onHeaderClick(owner.header.rightItem, 1);
	}
}
