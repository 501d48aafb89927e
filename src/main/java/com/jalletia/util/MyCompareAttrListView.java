/*
 * Vertically scrolling list of comparison rows held in one MyLinearLayout child. setItems replaces
 * every row through a CompareViewFactory, while addItem builds a single CompareLine directly, with
 * bordered cells and black name text.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import java.util.ArrayList;

public class MyCompareAttrListView extends ScrollView {
    MyLinearLayout container;

    private void initView() {
        // Stretches the container to at least the viewport height when there are few rows.
        setFillViewport(true);
        
        container = new MyLinearLayout(getContext());
        addView(container);
    }

    public MyCompareAttrListView(Context context) {
        super(context);
        initView();
    }

    public MyCompareAttrListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }
    
    public void setItems(ArrayList<CompareView.CompareRow> items) {
        // Clearing first makes setItems replace the rows rather than append to them.
        container.removeAllViews();
        container.addItems(items, new CompareViewFactory(this));
    }
    
    public void addItem(CompareView.CompareRow item) {
        final CompareView.CompareLine cmpLine = new CompareView.CompareLine(getContext());
        cmpLine.bind(item);
        cmpLine.nameView.setBackgroundResource(R.drawable.white_border_gray);
        cmpLine.nameView.setTextColor(AppUtil.getColor2(R.color.black));
        cmpLine.value1View.setBackgroundResource(R.drawable.white_border_gray);
        cmpLine.value2View.setBackgroundResource(R.drawable.white_border_gray);
        // Index 0 puts the line first inside the container
        // that setItems fills.
        container.addView(cmpLine, 0);
    }
}
