/*
 * Per-frame animation that hands each interpolated progress value to its SlideAnimator, which
 * writes the new top margin into the view's MarginLayoutParams. Setting the params again makes the
 * view lay out at the new position.
 */
package com.umeng.comm.ui.animation;

import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * 改变MarginLayoutParams的Animation
 * 
 */
class MarginAnimation extends Animation {
    final SlideAnimator owner;
    final boolean expanding;

    /**
     * @param expanding
     *            true变为可见，false变为不可见
     */
    MarginAnimation(SlideAnimator owner, boolean expanding) {
        this.owner = owner;
        this.expanding = expanding;
    }

    @Override
    protected void applyTransformation(float pos, Transformation tf) {
        // Negative progress leaves the margin unchanged.
        if (pos < 0) {
            return;
        }

        // The cast relies on prepareView having already rejected views without margin params.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams)owner.view.getLayoutParams();
        owner.applyMargin(pos, lp, expanding);
        owner.view.setLayoutParams(lp);
    }
}
