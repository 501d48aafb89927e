/*
 * Pauses the carousel's auto scroll while a finger goes down on the pager, and resumes it on move
 * or release.
 */
package com.jalletia.auto_scroll_vp;

import android.view.View;

class PicTouchListener implements View.OnTouchListener {
    final AutoScrollPicBar bar;

    PicTouchListener(AutoScrollPicBar autoScrollPicBar) {
        this.bar = autoScrollPicBar;
    }

    @Override
    public boolean onTouch(View v, android.view.MotionEvent event) {
        switch (event.getAction()) {
            case android.view.MotionEvent.ACTION_DOWN:
                bar.pager.stopAutoScroll();
                break;
            case android.view.MotionEvent.ACTION_MOVE:
                bar.pager.startAutoScroll();
                break;
            case android.view.MotionEvent.ACTION_UP:
                bar.pager.startAutoScroll();
                break;
            default:
                break;
        }
        // Returning false leaves the event unconsumed, so the pager still handles it for swiping.
        return false;
    }
}
