/*
 * A bordered LinearLayout that appends text rows. addTextLine adds a blue 16sp line followed by a
 * thin divider, and addPlainText adds a text view inflated from the normal-font layout. Both kinds
 * of row get the normal_spacing padding and are added at full width through the overridden
 * single-argument addView.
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

public class TitleTextLineAlignRight extends MyLinearLayout {

    public TitleTextLineAlignRight(Context context) {
        super(context);
        applyBorder();
    }

    public TitleTextLineAlignRight(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyBorder();
    }

    /**
     * Only the one-argument overload is forced to full width and wrapped height. The divider uses
     * the three-argument form so it can keep its own height.
     */
    @Override
    public void addView(View view) {
        super.addView(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public TextView addTextLine(String text) {
        TextView view = createLineTextView(getContext());
        view.setText(text);
        addView(view);
        // The divider height comes from the dp0d2 dimension, and the divider is added right after
        // its line.
        addView(AppUtil.inflateView(R.layout.horizontal_divider_line), LayoutParams.MATCH_PARENT, AppUtil.getDimensionPixelSize2(R.dimen.dp0d2));
        return view;
    }

    public TextView addPlainText(String text) {
        TextView view = createNormalTextView();
        view.setText(text);
        addView(view);
        return view;
    }

    /**
     * Builds the view in code with a fixed color and size. The normal variant below instead
     * inflates a shared layout and only adds padding.
     */
    static TextView createLineTextView(Context context) {
        TextView view = new TextView(context);
        view.setTextColor(AppUtil.getColor2(R.color.font_blue));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
        int spacing = AppUtil.getDimensionPixelSize2(R.dimen.normal_spacing);
        view.setPadding(spacing, spacing, spacing, spacing);
        return view;
    }

    static TextView createNormalTextView() {
        TextView textView = (TextView)AppUtil.inflateView(R.layout.textview_normal_font);
        int spacing = AppUtil.getDimensionPixelSize2(R.dimen.normal_spacing);
        textView.setPadding(spacing, spacing, spacing, spacing);
        return textView;
    }

    /**
     * Called from both constructors, so the gray border is present however the view is created.
     */
    private void applyBorder() {
        setBackgroundResource(R.drawable.white_border_gray);
    }
}
