/*
 * Switches between the emoji board and the soft keyboard on each click so that only one is shown.
 * A gone board is revealed with the keyboard hidden, and a visible board is hidden with the
 * keyboard shown.
 */
package com.jalletia.util;

import android.view.View;

class EmojiToggleListener implements View.OnClickListener{
	
	final  UMEmojiTextInputer inputer;
	
	EmojiToggleListener(UMEmojiTextInputer inputer){
		this.inputer = inputer;
	}

	@Override
	public void onClick(View v) {
		// 切换表情显示栏
		if (inputer.emojiBoard.getVisibility() == View.GONE) {
			AppUtil.toggleGone(inputer.emojiBoard, false);
			inputer.editText.hideKeyboard();
		} else {
			AppUtil.toggleGone(inputer.emojiBoard, true);
			inputer.editText.showKeyboard();
		}
	}
	
}
