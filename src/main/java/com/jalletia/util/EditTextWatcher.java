/*
 * Reports the container's full text to a TextResultListener after every edit; the before-change
 * and during-change callbacks do nothing.
 */
package com.jalletia.util;

import android.text.Editable;
import android.text.TextWatcher;

class EditTextWatcher implements TextWatcher {
	final MyEditText.EditTextContainer helper;
	private final MyEditText.TextResultListener callback;
	EditTextWatcher(MyEditText.EditTextContainer instance, MyEditText.TextResultListener cb) {
		helper = instance;
		callback = cb;
	}
	@Override
	public void onTextChanged(CharSequence s, int start, int before,
			int count) {
		// do nothing
		
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		// do nothing
		
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Reads the text from helper.editText, not from s, and skips the call when no listener is
		// set.
		if (callback != null)
			callback.onResult(helper.editText.getText());
	}

}
