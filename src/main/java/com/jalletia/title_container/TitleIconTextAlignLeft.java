/*
 * A centered horizontal title row built in code: a square icon followed by a bold title,
 * implementing TitleItem. The constructor creates both children, sizes the icon from the 22dp
 * dimension and pads the row and the title with the 10dp dimension. The interface methods then
 * expose or update those two views.
 */
package com.jalletia.title_container;

import android.content.Context;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalletia.util.AppUtil;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.R;

public class TitleIconTextAlignLeft extends MyLinearLayout implements TitleItem {
    public TitleIconTextAlignLeft(Context context) {
        super(context);

        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int spacing = AppUtil.getDimensionPixelSize2(R.dimen.dp10);
        setPadding(spacing, spacing, spacing, spacing);

        int iconSize = AppUtil.getDimensionPixelSize2(R.dimen.dp22);
        iconView = new ImageView(getContext());
        addView(iconView, iconSize, iconSize);

        titleView = new TextView(getContext());
        // Only horizontal padding on the title, keeping a 10dp gap from the icon while the row's
        // own padding handles top and bottom.
        titleView.setPadding(spacing, 0, spacing, 0);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0F);
        TextPaint textPaint = titleView.getPaint();
        // Fake bold makes the paint draw the text thicker rather than switching to a bold
        // typeface.
        textPaint.setFakeBoldText(true);
        titleView.setTextColor(AppUtil.getColor2(R.color.font_biao_ti2));
        addView(titleView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

    }
    @Override
    public void setTitle(String title) {
        titleView.setText(title);
    }

    @Override
    public TextView getTitleView() {
        return titleView;
    }

    /**
     * The drawable is set as a background, so it is stretched to fill the 22dp square.
     */
    @Override
    public void setIconResource(int resId) {
        iconView.setBackgroundResource(resId);
    }

    @Override
    public ImageView getIconView() {
        return iconView;
    }

    ImageView iconView;
    TextView titleView;
}
