/*
 * Confirm handler for the search bar: it copies the typed text into inputWord and runs the search.
 */
package com.jalletia.video;

import com.jalletia.util.MyEditText;

class SearchBarListener implements MyEditText.ConfirmListener {
	final VideoSearchBar owner;
	
	SearchBarListener(VideoSearchBar owner) {
		this.owner = owner;
	}

	@Override
	public void onConfirm() {
		owner.inputWord = owner.getEditText().getText();
		owner.search();
	}

}
