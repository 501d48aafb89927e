/*
 * Bar chart built on MyGridView. Each item is a PillarData holding an image and a value, and each
 * cell shows the image and a bar whose height is scaled against maxValue. When the value is
 * positive, the cell also shows the value as text. Item clicks do nothing, and checking is turned
 * off.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class MyHistogram extends MyGridView {
    int maxValue = 0;
    
    public static class PillarData {
        int imageRes;
        int height = 0;
        
        public int getHeight() { return height; }
        public int getImageRes() { return imageRes; }

        public void setHeight(int height) { this.height = height; }
        public void setImageRes(int imageRes) { this.imageRes = imageRes; }
    }
    
    public MyHistogram(Context context) {
        super(context);
        
        init();
    }

    public MyHistogram(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        init();
    }
    
    private void init() {
        setCheckable(false);
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    public void setItemsWithMax(int max, ArrayList<? extends Object> items, int cols) {
        setItemsWithColumns(items, cols);
        // max should be the largest item height; larger values give bars taller than
        // pillarMaxHeight.
        maxValue = max;
    }

    @Override
    public View getItemView(int position, View view, LayoutInflater inflater) {
        PillarData data = (PillarData) getItemAtPosition(position);
        // The recycled view argument is ignored, and a new view is inflated on every call.
        return createPillarView(data, maxValue);
    }
    
    /**
     * Computed once when the class loads: the dp200 size minus the dp30 size, in pixels.
     */
    static int pillarMaxHeight = AppUtil.getDimensionPixelSize2(R.dimen.dp200) - AppUtil.getDimensionPixelSize2(R.dimen.dp30);
    
    static View createPillarView(PillarData data, int maxValue) {
        final View view = AppUtil.inflateView(R.layout.my_pillar);
        ImageView nameView = (ImageView) view.findViewById(R.id.name);
        nameView.setImageResource(data.getImageRes());
        
        int height = 0;
        if (maxValue > 0) {
            // Multiplying before dividing keeps integer precision. For example, with
            // pillarMaxHeight 340, height 5 and max 10, the bar is 170 px.
            height = pillarMaxHeight * data.getHeight() / maxValue;
        }
        // A zero or negative result, including the case where maxValue is not positive, is clamped
        // to 1 px, so a bar is always drawn.
        height = Math.max(height, 1);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        ImageView pillar = (ImageView) view.findViewById(R.id.pillar);
        pillar.setLayoutParams(params);
        
        // For zero or negative values, the height label keeps whatever the layout defines.
        if (data.getHeight() > 0) {
            TextView heightView = (TextView) view.findViewById(R.id.height);
            heightView.setText(String.valueOf(data.getHeight()));
        }
        
        return view;
    }
}
