/*
 * Confirm handler that sends the typed text to the input view's loader. Nothing happens while
 * setLoader has not been called.
 */
package com.jalletia.video;

import com.jalletia.util.MyEditText;

class SearchInputListener implements MyEditText.ConfirmListener {
	final VideoSearchInputView owner;
	
	SearchInputListener(VideoSearchInputView owner) {
		this.owner = owner;
	}

	@Override
	public void onConfirm() {
		if(owner.loader != null)
			owner.loader.search(owner.editText2.getText());
	}

}
