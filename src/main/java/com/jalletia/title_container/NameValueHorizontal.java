/*
 * A horizontal row pairing a name label with a value label, both taken from an inflated layout.
 * Construction inflates the layout and caches the two TextViews, and every setter then works on
 * those cached views. Text setters go through applyText, which either parses HTML or sets plain
 * text, then hands the view to an optional callback for extra styling.
 */
package com.jalletia.title_container;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalletia.util.AppUtil;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.R;

public class NameValueHorizontal extends MyLinearLayout {

    public static interface TextViewConsumer {
        void accept(TextView view);
    }

    public NameValueHorizontal(Context context) {
        super(context);
        initView();
    }

    public NameValueHorizontal(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Runs from both constructors, so the two views are looked up before any setter can be called;
     * without it nameView and valueView would stay null.
     */
    private void initView() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        inflateLayout(R.layout.name_value_horizontal);
        nameView = (TextView)findViewById(R.id.name);
        valueView = (TextView)findViewById(R.id.value);
    }

    /**
     * Builds fresh LinearLayout params, so any margins or weight the inflated layout gave the name
     * view are replaced, not merged.
     */
    public void setNameLayoutSize(int width, int height) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                width, height);
        nameView.setLayoutParams(layoutParams);
    }

    public void setNameBackground(int resId) {
        nameView.setBackgroundResource(resId);
    }

    public void setValueBackground(int resId) {
        valueView.setBackgroundResource(resId);
    }

    public void setValueMinHeight(int minHeight) {
        valueView.setMinHeight(minHeight);
    }

    /**
     * The consumer is called after the text is set, so it sees the final content; a null consumer
     * is skipped.
     */
    protected void applyText(TextView view, boolean isHtml, String text, TextViewConsumer consumer) {
        view.setText(isHtml? Html.fromHtml(text) : text);
        if(consumer != null)
            consumer.accept(view);
    }

    public void setNameText(boolean isHtml, String text, TextViewConsumer consumer) {
        applyText(nameView, isHtml, text, consumer);

    }

    public void setNameText(boolean isHtml, String text) {
        applyText(nameView, isHtml, text, null);
    }


    public void setValueText(boolean isHtml, String text, TextViewConsumer consumer) {
        applyText(valueView, isHtml, text, consumer);

    }

    public void setValueText(boolean isHtml, String text) {
        applyText(valueView, isHtml, text, null);
    }

    /**
     * Converts the 60dp dimension resource to pixels and applies it as the value view's minimum
     * height.
     */
    public void setDefaultValueMinHeight() {
        valueView.setMinHeight(AppUtil.getDimensionPixelSize2(R.dimen.dp60));
    }

    TextView nameView;
    TextView valueView;
}
