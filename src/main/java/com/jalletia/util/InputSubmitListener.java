/*
 * Sends the edit text's content to sendListener. The keyboard is hidden when no listener is set or
 * onSend returns true, and stays up when it returns false.
 */
package com.jalletia.util;

import android.view.View;

class InputSubmitListener implements View.OnClickListener{
	
	final UMEmojiTextInputer inputer;
	
	InputSubmitListener(UMEmojiTextInputer inputer){
		this.inputer = inputer;
	}

	@Override
	public void onClick(View v) {
		if(inputer.sendListener==null || inputer.sendListener.onSend(inputer.editText.getText().toString())){
			inputer.editText.hideKeyboard();
		}
	}

}
