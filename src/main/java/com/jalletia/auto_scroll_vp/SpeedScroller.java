/*
 * A Scroller that multiplies the duration passed to the five-argument startScroll by a settable
 * factor, which slows or speeds the animation.
 */
package com.jalletia.auto_scroll_vp;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class SpeedScroller extends Scroller {
    private double scrollFactor = 1;

    public SpeedScroller(Context ctx) {
        super(ctx);
    }

    public SpeedScroller(Context ctx, Interpolator interpolator) {
        super(ctx, interpolator);
    }

    public void setScrollFactor(double scale) {
        scrollFactor = scale;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // Example: a factor of 2 turns a 250 ms scroll into 500 ms. The product is truncated to an
        // int.
        super.startScroll(startX, startY, dx, dy, (int) (duration * scrollFactor));
    }
}
