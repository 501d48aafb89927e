/*
 * Opens WebImageShowActivity on an image URL and gives its image view a two-finger gesture whose
 * fingers start 5 px apart, then checks that the image matrix keeps a scale of 1.
 */
package com.jalletia.util;

import static org.junit.Assert.assertEquals;

import android.graphics.Matrix;
import android.os.Bundle;
import android.view.MotionEvent;

import com.jalletia.activity.MyPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebImageShowActivityTest {

    /**
     * Builds one event with a pointer per x value, ids 0 upward, all at y 100, with down time and
     * event time 0.
     */
    static MotionEvent touch(int action, float... xs) {
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[xs.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xs[i];
            coords[i].y = 100;
        }
        return MotionEvent.obtain(0, 0, action, xs.length, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void fingersThatStartTooCloseToPinchDoNotZoom() {
        UtilTestSupport.init();
        Bundle args = MyPageActivity.createPageArgs("图片");
        args.putString(AppUtil.getString2(R.string.url), "http://img.example/none.png");
        WebImageShowActivity page = UtilTestSupport.start(WebImageShowActivity.class, args);
        page.imageView.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100));
        // The second finger goes down at pointer index 1, 5 px from the first; the move then
        // spreads them 200 px apart, yet the scale must stay 1 because they started so close.
        page.imageView.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 105));
        page.imageView.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 100, 300));
        float[] values = new float[9];
        page.imageView.getImageMatrix().getValues(values);
        assertEquals(1f, values[Matrix.MSCALE_X], 0f);
    }
}
