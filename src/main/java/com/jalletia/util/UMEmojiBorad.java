/*
 * Emoji board that binds to a UMEmojiEditText. bindEditText keeps the edit text, its max length at
 * that moment, and a full-editor BaseInputConnection on it. It then passes a new
 * EmojiInputListener for this board to the inherited a.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.BaseInputConnection;

import com.umeng.comm.ui.emoji.EmojiBorad;

public class UMEmojiBorad extends EmojiBorad {
	UMEmojiEditText editText;
	int maxLength = 0;
	BaseInputConnection inputConnection = null;

	public UMEmojiBorad(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void bindEditText(UMEmojiEditText editText) {
		this.editText = editText;
		maxLength = this.editText.getMaxLength();
		inputConnection = new BaseInputConnection(this.editText, true);
		a(new EmojiInputListener(this));
	}

}
