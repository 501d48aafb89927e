/*
 * ImageView whose height is forced to its measured width, so it always lays out as a square.
 */
package com.jalletia.util;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.widget.ImageView;

public class MySquareImageView extends ImageView {

	public MySquareImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public MySquareImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MySquareImageView(Context context) {
		super(context);
	}
	
	protected Point size = new Point();
	
    @Override  
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {  
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);  
        int width = this.getMeasuredWidth();  
        int height = this.getMeasuredHeight();  
        setMeasuredDimension(width, width);
        // size.y keeps the height measured before squaring, not the final height; getSize returns
        // this same Point, updated on every measure.
        size.x = width;
        size.y = height;
    }  

    public Point getSize() {
    	return size; 
    }
}
