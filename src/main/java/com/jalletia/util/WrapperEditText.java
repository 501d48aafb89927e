/*
 * An EditText that lets a BackInterceptor react to the back key before the input method does. It
 * reads and sets a maximum length through InputFilter.LengthFilter, and shows or hides the soft
 * keyboard through a KeyboardController. Every constructor creates that controller, so the
 * keyboard methods work right after construction.
 */
package com.jalletia.util;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

import java.lang.reflect.Field;

public class WrapperEditText extends EditText {
	
	private BackInterceptor backInterceptor;
	
	KeyboardController keyboardHelper;
	
	private void initHelper() {
		keyboardHelper = new KeyboardController(getContext());
	}

	public WrapperEditText(Context context) {
		super(context);
		initHelper();
	}

	public WrapperEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		initHelper();
	}

	public WrapperEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initHelper();
	}

	@Override
	public boolean onKeyPreIme(int keyCode, KeyEvent event) {
		// the back key release is consumed when the interceptor returns false
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP
				&& backInterceptor != null && !backInterceptor.interceptBack()) {
			return true;
		}
		// Any other key event, and a back release the interceptor returns true for, goes to the
		// superclass's dispatchKeyEvent.
		return super.dispatchKeyEvent(event);
	}
	
	public void setBackInterceptor(BackInterceptor interceptor) {
		this.backInterceptor = interceptor;
	}
	
	public interface BackInterceptor {
		public boolean interceptBack();
	}
	
	public int getMaxLength() {
		// Reads the private mMax field of each LengthFilter by reflection. The result stays 0 when
		// there is no length filter or any step throws; with several length filters, the last one
		// wins.
		int max = 0;
		try {
			InputFilter[] inputFilters = this.getFilters();
			for(InputFilter filter:inputFilters) {
				Class<?> c = filter.getClass();
				if(c.getName().equals("android.text.InputFilter$LengthFilter")) {
					Field[] f = c.getDeclaredFields();
					for(Field field:f) {
						if(field.getName().equals("mMax")) {
							field.setAccessible(true);
							max = (Integer)field.get(filter);
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return max;
	}
	
	public void setMaxLength(int length) {
		// This replaces every existing filter, not only an earlier length limit.
		this.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
	}
	
	
	public void showKeyboard() {
		keyboardHelper.showKeyboard(this);
	}
	
	public void hideKeyboard() {
		keyboardHelper.hideKeyboard(this);
	}
}
