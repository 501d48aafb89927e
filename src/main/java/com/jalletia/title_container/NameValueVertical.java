/*
 * A vertical block with a title line carrying a star icon above a value text. initView inflates
 * the layout, caches the IconText title and the value TextView, and fixes the title color. Title
 * text goes through IconText.setContent with the blue star drawable. Value text goes through
 * applyText, which parses HTML when asked and then runs an optional consumer on the view.
 */
package com.jalletia.title_container;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

import com.jalletia.util.IconText;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.R;

public class NameValueVertical extends MyLinearLayout {
    public static interface TextViewConsumer {
        void accept(TextView view);
    }

    public NameValueVertical(Context context) {
        super(context);
        initView();
    }

    public NameValueVertical(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        setOrientation(VERTICAL);
        inflateLayout(R.layout.name_value_vertical);
        titleView = (IconText)findViewById(R.id.title);
        // Set in code after inflation, so this color overrides any text color given to the title
        // in the layout file.
        titleView.setTextColor(Color.parseColor("#FF0f74ad"));
        valueView = (TextView)findViewById(R.id.value);
    }

    /**
     * The consumer runs only after the text is in place, and only when it is not null.
     */
    protected void applyText(TextView view, boolean isHtml, String text, TextViewConsumer consumer) {
        view.setText(isHtml? Html.fromHtml(text) : text);
        if(consumer != null)
            consumer.accept(view);
    }

    /**
     * Always attaches the star_blue drawable; the HTML flag only chooses between a parsed Spanned
     * and the raw string.
     */
    public void setTitleText(boolean isHtml, String text, TextViewConsumer consumer) {
        if(isHtml)
            titleView.setContent(Html.fromHtml(text), R.drawable.star_blue, null);
        else
            titleView.setContent(text, R.drawable.star_blue, null);
    }

    public void setTitleText(boolean isHtml, String text) {
        setTitleText(isHtml, text, null);
    }


    public void setValueText(boolean isHtml, String text, TextViewConsumer consumer) {
        applyText(valueView, isHtml, text, consumer);
    }

    public void setValueText(boolean isHtml, String text) {
        applyText(valueView, isHtml, text, null);
    }

    IconText titleView;
    TextView valueView;
}
