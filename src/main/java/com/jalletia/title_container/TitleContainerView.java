/*
 * A vertical container with an inflated title TextView on top and at most one content view below
 * it. initView adds the title first, so later content always sits under it. setContent swaps the
 * content in place, and subclasses build their body by calling it.
 */
package com.jalletia.title_container;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.jalletia.util.AppUtil;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.R;

public class TitleContainerView extends MyLinearLayout {

    public TitleContainerView(Context context) {
        super(context);
        initView();
    }

    public TitleContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        setOrientation(VERTICAL);
        titleView = (TextView)AppUtil.inflateView(R.layout.title_container_title);
        addView(titleView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public View setContentLayout(int layoutResId) {
        return setContent(AppUtil.inflateView(layoutResId));
    }

    /**
     * Removing the previous content first keeps exactly one content child after the title. The new
     * view is returned so setContentLayout can pass back the inflated view.
     */
    public View setContent(View view) {
        if(contentView != null) {
            removeView(contentView);
        }
        contentView = view;
        addView(contentView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        return view;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * The size is applied as raw pixels, not sp, so callers must convert first.
     */
    public void setTitleSize(int pxSize) {
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, pxSize);
    }

    TextView titleView;

    View contentView = null;
}
