/*
 * Vertical LinearLayout helper that can inflate a layout resource into itself and fill itself with
 * one child per list element, each child built by a caller-supplied ItemViewFactory and laid out
 * either stacked or as equal-width columns.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class MyLinearLayout extends LinearLayout {

    /**
     * Height given to every child added by addItemsWithOrientation; setItemHeight only affects
     * items added after the call.
     */
    int itemHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

    public MyLinearLayout(Context context) {
        super(context);
        init();
    }

    public MyLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        this.setOrientation(VERTICAL);
    }

    public void inflateLayout(int id) {
        LayoutInflater.from(this.getContext()).inflate(id, this, true);
    }

    public static abstract interface ItemViewFactory
    {
        public abstract View createView(Object item);
    }

    public void addItems(ArrayList<?> items, ItemViewFactory f) {
        addItemsWithOrientation(VERTICAL, items, f);
    }

    public void setItemHeight(int height)
    {
        itemHeight = height;
    }


    /**
     * A null factory returns before the orientation changes. In horizontal mode each child gets
     * width 0 and weight 1, so three items each take one third of the width, while the height
     * stays itemHeight.
     */
    public void addItemsWithOrientation(int orientation, ArrayList<?> items, ItemViewFactory f) {
        if (f == null)
        {
            return;
        }
        this.setOrientation(orientation);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, itemHeight);
        for (Object i : items)
        {
            View v = f.createView(i);
            if (orientation == VERTICAL)
            {
                addView(v, lp);
            }
            else
            {
                lp.weight = 1.0f;
                lp.width = 0;
                addView(v, lp);
            }
        }
    }

    /**
     * Blank full-width view that is spacing pixels tall, used as a gap between items.
     */
    public static View createDivider(Context c, int spacing)
    {
        View v = new View(c);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, spacing);
        v.setLayoutParams(lp);
        return v;
    }
}
