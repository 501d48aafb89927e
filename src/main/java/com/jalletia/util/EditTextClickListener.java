/*
 * On click, focuses the MyEditText and then fires its confirm listener, if one is set.
 */
package com.jalletia.util;

import android.view.View;

class EditTextClickListener implements View.OnClickListener {
	final MyEditText editText;
	EditTextClickListener(MyEditText instance) {editText = instance;}
	@Override
	public void onClick(View arg0) {
		editText.requestFocus();
		if (editText.confirmListener != null)
			editText.confirmListener.onConfirm();
	}
}
