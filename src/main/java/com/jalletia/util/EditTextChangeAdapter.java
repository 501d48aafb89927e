/*
 * Turns a MyEditText confirm event into a TextCallback call that carries the container's current
 * text. With no callback, the confirm is ignored.
 */
package com.jalletia.util;

class EditTextChangeAdapter implements MyEditText.ConfirmListener {
	final MyEditText.EditTextContainer helper;
	private final MyEditText.EditTextContainer.TextCallback callback;
	EditTextChangeAdapter(MyEditText.EditTextContainer instance, MyEditText.EditTextContainer.TextCallback cb) {
		helper = instance;
		callback = cb;
	}
	@Override
	public void onConfirm() {
		if (callback != null)
			callback.onText(helper.editText.getText());
		
	}

}
