/*
 * An ImageView that, once it has a positive width-to-height ratio, measures itself as wide as the
 * screen and as tall as that ratio allows.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class FixAspectRatioImageView extends ImageView {
    float aspectRatio = -1;

    public FixAspectRatioImageView(Context context, AttributeSet attrs) {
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
        // The default -1, like any non-positive ratio, keeps normal measuring.
        if (aspectRatio <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            // Width comes from the screen, not the parent's spec; for example, 1080 px at ratio
            // 1.5 gives a height of 720.
            int width = AppUtil.getScreenWidth();
            int height = (int) (width / aspectRatio);
            super.onMeasure(width, height);
            setMeasuredDimension(width, height);
        }
    }
}
