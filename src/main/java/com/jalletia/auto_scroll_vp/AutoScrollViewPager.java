/*
 * Advances a ViewPager one page at a time on a main-thread timer. startAutoScroll posts the pager
 * itself as a Runnable, and each run turns the page and posts itself again. This repeats until
 * stopAutoScroll clears the flag and the queued post. The constructors swap ViewPager's private
 * scroller for a SpeedScroller by reflection, so page turns animate through it.
 */
package com.jalletia.auto_scroll_vp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.animation.Interpolator;

import com.jalletia.util.AppUtil;

import java.lang.reflect.Field;

/**
 * ViewPager that turns to the next page every interval ms while auto-scroll runs. Slide border
 * mode 1 wraps from the last page back to the first; any other mode stops at the last page. Page
 * turns animate through a SpeedScroller.
 */
public class AutoScrollViewPager extends ViewPager implements Runnable {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int interval = 1500;
    private int slideBorderMode = 0;
    private boolean autoScroll = false;
    SpeedScroller scroller;

    public AutoScrollViewPager(Context ctx) {
        super(ctx);
        setSpeedScroller();
    }

    public AutoScrollViewPager(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        setSpeedScroller();
    }

    private void setSpeedScroller() {
        try {
            // sInterpolator is static, hence get(null). If either field is missing, the exception
            // is logged, scroller stays null and the pager keeps its stock scroller.
            Field interpolator = ViewPager.class.getDeclaredField("sInterpolator");
            interpolator.setAccessible(true);
            scroller = new SpeedScroller(getContext(), (Interpolator) interpolator.get(null));
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(this, scroller);
        } catch (Exception e) {
            AppUtil.logException("set pager scroller", e);
        }
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setSlideBorderMode(int mode) {
        this.slideBorderMode = mode;
    }

    public void startAutoScroll() {
        autoScroll = true;
        // Dropping any queued run first keeps repeated starts from stacking several timers.
        handler.removeCallbacks(this);
        handler.postDelayed(this, interval);
    }

    public void stopAutoScroll() {
        autoScroll = false;
        handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        PagerAdapter adapter = getAdapter();
        // Returning here without posting again ends the cycle until the next startAutoScroll.
        if (!autoScroll || adapter == null) {
            return;
        }
        // With 3 pages and page 2 showing, next is 3. Mode 1 then jumps to page 0 without
        // animation, and any other mode leaves page 2 in place.
        int next = getCurrentItem() + 1;
        if (next < adapter.getCount()) {
            setCurrentItem(next, true);
        } else if (slideBorderMode == 1) {
            setCurrentItem(0, false);
        }
        // Posted again even when no page turned, so the timer keeps running at the last page until
        // stopped.
        handler.postDelayed(this, interval);
    }
}
