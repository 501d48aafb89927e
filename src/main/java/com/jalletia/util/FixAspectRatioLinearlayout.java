/*
 * A MyLinearLayout that, once it has a positive width-to-height ratio, takes the screen width and
 * a height derived from that ratio.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;

public class FixAspectRatioLinearlayout extends MyLinearLayout {
    float aspectRatio = -1;

    public FixAspectRatioLinearlayout(Context context) {
        super(context);
    }

    public FixAspectRatioLinearlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the aspect ratio (width / height) of this view.
     */
    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A non-positive ratio, including the default -1, leaves measuring to the parent class.
        if (aspectRatio <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            int width = AppUtil.getScreenWidth();
            // The int cast truncates: 1080 px at ratio 1.7 is 635.29, so the height becomes 635.
            int height = (int) (width / aspectRatio);
            super.onMeasure(width, height);
            setMeasuredDimension(width, height);
        }
    }
}
