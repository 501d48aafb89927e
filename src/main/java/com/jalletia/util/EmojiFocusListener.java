/*
 * Ignores which view changed and reads the edit text's own focus. Gaining focus hides the emoji
 * board and shows the keyboard; losing it hides the keyboard.
 */
package com.jalletia.util;

import android.view.View;

class EmojiFocusListener implements View.OnFocusChangeListener{
	
	final  UMEmojiTextInputer inputer;
	
	EmojiFocusListener(UMEmojiTextInputer inputer){
		this.inputer = inputer;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (!inputer.editText.hasFocus()) {
			inputer.editText.hideKeyboard();
		}else{
			AppUtil.toggleGone(inputer.emojiBoard, true);
			inputer.editText.showKeyboard();
		}
	}
	
}
