/*
 * A text view used as a button: both constructors call init, which centres the text and sets its
 * background drawable for this context.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class NormalBtn extends TextView{

	public NormalBtn(Context context) {
		super(context);
		init();
	}
	
	public NormalBtn(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	
	private void init(){
		setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
		setBackgroundDrawable(db.getButtonBackground(getContext()));
	}

}
