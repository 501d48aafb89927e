/*
 * Slides a view in and out by animating its top margin between its starting value and that value
 * minus the view's height. A visibility flag that starts as shown makes hide and show act only on
 * a real change, so repeated calls are ignored. Each call checks the layout params, records the
 * starting margin and height on first use, then builds a fresh animation through the overridable
 * createAnimation and starts it. On each frame, the animation calls back into applyMargin.
 */
package com.umeng.comm.ui.animation;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;

/**
 * 通过改变topMargin来实现视图的滑入滑出效果，要求View的LayoutParams为MarginLayoutParams
 */
public class SlideAnimator {

    /**
     * Replaced with a new instance on every hide or show.
     */
    protected Animation animation = null;
    protected View view;
    protected int viewHeight = 0;
    private int originalTopMargin = 0;
    /**
     * Starts true, so show has no effect until hide has run once.
     */
    private boolean visible = true;

    private void prepareView(View v, boolean visible) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        if (!(lp instanceof ViewGroup.MarginLayoutParams)) {
            throw new RuntimeException("LayoutParams must be MarginLayoutParams");
        }
        this.view = v;

        // Zero marks the first run. A non-zero height set through setViewHeight skips this block,
        // which leaves originalTopMargin at 0.
        if (viewHeight == 0) {
            // viewHeight briefly holds the top margin only so it can be copied into
            // originalTopMargin.
            viewHeight = ((ViewGroup.MarginLayoutParams)lp).topMargin;
            originalTopMargin = viewHeight;
            // If the view has not been laid out, getHeight returns 0, and this block runs again on
            // the next call.
            viewHeight = this.view.getHeight();
            Log.d("", "#################" + " view height = " + this.view.getHeight());
        }
        createAnimation(visible);
    }

    /**
     * 创建动画
     * 
     * @param visible true变为可见，false变为不可见
     */
    protected void createAnimation(boolean visible) {
        animation = new MarginAnimation(this, visible);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setDuration(300);
    }

    /**
     * pos runs 0 to 1. Hiding with topMargin 10 and height 100 moves the margin from 10 to -90;
     * showing moves it from -90 back up to 10.
     */
    protected void applyMargin(float pos, ViewGroup.MarginLayoutParams lp, boolean visible) {
        if (visible) {
            // The int cast truncates the offset toward zero; for example, pos 0.5 with height 99
            // gives an offset of 49.
            lp.topMargin = originalTopMargin - (int)((1 - pos) * viewHeight);
        } else {
            lp.topMargin = originalTopMargin - (int)(pos * viewHeight);
        }
    }

    public void hide(View v) {
        if (visible) {
            // The flag changes before the animation starts, so a show during the hide animation
            // starts the reverse slide at once.
            visible = false;
            prepareView(v, false);
            this.view.startAnimation(animation);
        }
    }

    public void show(View v) {
        if (!visible) {
            visible = true;
            prepareView(v, true);
            this.view.startAnimation(animation);
        }
    }

    /**
     * Overrides the measured height. Setting it before the first hide skips the first-run block
     * described in prepareView.
     */
    public void setViewHeight(int viewHeight) {
        this.viewHeight = viewHeight;
    }
}
