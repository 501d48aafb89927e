/*
 * Edit text that, on each text change, passes its context and its whole current text, not just the
 * changed range, to the emoji library's c.a together with the values 65, 65 and false.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;

public class UMEmojiEditText extends WrapperEditText {
	public UMEmojiEditText(Context context) {
		super(context);
	}

	public UMEmojiEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public UMEmojiEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onTextChanged(CharSequence text, int start,
			int lengthBefore, int lengthAfter) {
		com.umeng.comm.ui.emoji.c.a(getContext(), getText(), 65, 65, false);
	}
}
