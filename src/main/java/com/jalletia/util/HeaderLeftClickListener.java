/*
 * Forwards a click on the compare header's left item to CompareView.onHeaderClick with position 0.
 */
package com.jalletia.util;

import android.view.View;

class HeaderLeftClickListener implements View.OnClickListener {
	final CompareView owner;
	HeaderLeftClickListener(CompareView instance) {owner = instance;}
	@Override
	public void onClick(View v) {
		owner.onHeaderClick(owner.header.leftItem, 0);
	}
}
