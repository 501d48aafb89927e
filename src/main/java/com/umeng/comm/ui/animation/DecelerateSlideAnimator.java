/*
 * Slide animator variant that uses a 500 ms accelerate-decelerate animation. Its margins ignore
 * the view's original top margin, sliding the view between 0 and minus its height.
 */
package com.umeng.comm.ui.animation;

import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

public class DecelerateSlideAnimator extends SlideAnimator {

    @Override
    protected void createAnimation(boolean visible) {
        super.animation = new DecelerateMarginAnimation(this, visible);
        animation.setDuration(500);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
    }

    @Override
    protected void applyMargin(float pos, ViewGroup.MarginLayoutParams lp, boolean visible) {
        if (visible) {
            // With height 100 at pos 0.25, showing gives -75 and rises to 0 at pos 1; hiding at
            // the same pos gives -25.
            lp.topMargin = -(int)((1 - pos) * viewHeight);
        } else {
            lp.topMargin = -(int)(pos * viewHeight);
        }
    }
}
