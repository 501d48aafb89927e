/*
 * Puts a TitleIconTextInCenter inside the TitleTextLineAlignRight base after the base constructor
 * has run, and passes title text and icon changes on to it.
 */
package com.jalletia.title_container;

import android.content.Context;
import android.util.AttributeSet;

public class TitleIconTextInCenterContainer extends TitleTextLineAlignRight {
	
	TitleIconTextInCenter content;
	
	/**
	 * Both constructors call this after super, so content is set by the time construction ends.
	 */
	private void initContent() {
		content = new TitleIconTextInCenter(getContext());
		addView(content);
	}
	
	public TitleIconTextInCenterContainer(Context context) {
		super(context);
		initContent();
	}

	public TitleIconTextInCenterContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
		initContent();
	}

	public void setTitleText(String text) {
		content.setTitle(text);
	}
	
	public void setIcon(int resourceId) {
		content.setIconResource(resourceId);
	}
	
}
