/*
 * ScrollView that reports mostly horizontal flings to an optional swipe listener: each touch event
 * goes to a GestureDetector first, and an event it consumes skips the normal scroll handling. It
 * can also add content views that fill it.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {

	public MyScrollView(Context context) {
		super(context);
		// Only this constructor turns on fillViewport; views inflated from XML keep the
		// attribute's value.
		setFillViewport(true);
		setFadingEdgeLength(0);
	}

	public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setFadingEdgeLength(0);
	}

	public MyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFadingEdgeLength(0);
	}
	
	public interface OnSwipeListener {
		public void onSwipe(boolean fromLeftToRight);
	}
	
	OnSwipeListener swipeListener = null;
	
	public void setSwipeListener(OnSwipeListener l) {
		this.swipeListener = l;				
	}

	private GestureDetector gestureDetector = new GestureDetector(new SwipeGestureListener());

    @Override
    public boolean onTouchEvent(MotionEvent event) {

    	if(gestureDetector.onTouchEvent(event)){
            return true;
        }
        return super.onTouchEvent(event);
    }	
	
    public View inflateView(int layoutId)
    {
    	return addContentView(AppUtil.inflateView(layoutId));
    }

    public View addContentView(View v)
    {
    	// A ScrollView holds one direct child, so addContentView or inflateView can be used once
    	// per instance.
    	addView(v, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    	return v;
    }

    class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener{
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                float velocityY) {

            if(e1==null || e2==null)
                return false;
            // a mostly horizontal move of more than 20 pixels counts as a swipe
            float dx = e2.getX()-e1.getX();
            if(Math.abs(e2.getY()-e1.getY())<=Math.abs(dx) && Math.abs(dx)>20){
                if (swipeListener != null) {
                	// Example: down at x 100, up at x 160 with 10 pixels of vertical travel gives
                	// dx 60, a left-to-right swipe. The fling is consumed even when no listener is
                	// set.
                	swipeListener.onSwipe(dx > 0);
                }
                return true;
            }
            return false;
        }

    }

}
