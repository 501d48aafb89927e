/*
 * Draws only its inner background drawable, which starts as R.drawable.bg_cicle. Both this
 * drawable and that one are bounded to the screen width and three quarters of it in height.
 * background is protected and replaceable, so whatever is stored there later is drawn instead.
 */
package com.jalletia.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class BackgroundDrawable extends BitmapDrawable {
	
	protected Drawable background;
	
	public BackgroundDrawable(Context context){
		setBounds(getScreenBounds(context));
		background = context.getResources().getDrawable(
			R.drawable.bg_cicle
		);
		background.setBounds(getScreenBounds(context));
	}
	
	@Override
	public void draw(Canvas canvas) {
		if(background!=null){
			background.draw(canvas);
		}
	}
	
	/**
	 * The context must be an Activity for this cast; a display 1080 pixels wide gives a 1080×810
	 * rectangle.
	 */
	public Rect getScreenBounds(Context context){
		int width = ((Activity)context).
				getWindowManager().getDefaultDisplay().getWidth();
		int height = width *  3 / 4;
		return new Rect(0,0,width,height);
	}
	
}
