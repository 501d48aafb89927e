/*
 * Radio button that carries an extra string value besides its label.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

public class MyRadioButton extends RadioButton
{

	private String value;

	public MyRadioButton(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public String getValue()
	{
		return value;
	}

	public void setValue(String value)
	{
		this.value = value;
	}

	public static MyRadioButton createRadioButton()
	{
		// The layout's root must be a MyRadioButton, or the cast throws ClassCastException.
		return (MyRadioButton) AppUtil.inflateView(R.layout.my_radio_button_without_circle);
	}
}
