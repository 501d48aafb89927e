/*
 * Calls loadPage on tap, the same entry point that the list's refresh event uses.
 */
package com.jalletia.umeng;

import android.view.View;

class ReloadClick implements View.OnClickListener {
	final UMCmtListLoadder owner;

	ReloadClick(UMCmtListLoadder owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.loadPage();
	}
}
