/*
 * Hides the soft keyboard whenever the inner text field has lost focus. It checks the field itself
 * rather than the hasFocus argument.
 */
package com.jalletia.util;

import android.view.View;

class EditTextFocusListener implements View.OnFocusChangeListener {
	final MyEditText editText;
	EditTextFocusListener(MyEditText instance) {editText = instance;}
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (!editText.editText.hasFocus())
			AppUtil.hideSoftInput(editText.editText);
		
	}

}
