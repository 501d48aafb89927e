/*
 * A horizontal title row whose title stretches across the free width, leaving any extra icons
 * packed at the right end. initView adds a leading icon and a weighted title. addIcon then appends
 * more icons after the title, each sized from the 22dp dimension held in iconSize. The TitleItem
 * methods set or expose the leading icon and the title.
 */
package com.jalletia.title_container;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalletia.util.AppUtil;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.R;

public class TitleIconTextAlignRight extends MyLinearLayout implements TitleItem {


    public TitleIconTextAlignRight(Context context) {
        super(context);
        initView();
    }

    public TitleIconTextAlignRight(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int spacing = AppUtil.getDimensionPixelSize2(R.dimen.dp10);
        setPadding(spacing, spacing, spacing, spacing);


        iconView = new ImageView(getContext());
        // iconSize is a field initializer, which Java runs after super() returns and before
        // initView, so it is already set here.
        addView(iconView, iconSize, iconSize);

        titleView = new TextView(getContext());
        titleView.setPadding(spacing, 0, spacing, 0);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0F);
        TextPaint textPaint = titleView.getPaint();
        textPaint.setFakeBoldText(true);
        titleView.setTextColor(AppUtil.getColor2(R.color.font_biao_ti2));
        // Width 0 with weight 1 gives the title all leftover space, which is what pushes icons
        // added later to the right edge.
        addView(titleView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0F));
    }

    /**
     * Icons are appended in call order after the title, so the last one added ends up rightmost;
     * each uses its drawable as a stretched background.
     */
    public void addIcon(int iconResId) {
        ImageView icon = new ImageView(getContext());
        icon.setBackgroundResource(iconResId);
        addView(icon, iconSize, iconSize);
    }

    @Override
    public void setTitle(String title) {
        titleView.setText(title);
    }

    @Override
    public TextView getTitleView() {
        return titleView;
    }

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
    int iconSize = AppUtil.getDimensionPixelSize2(R.dimen.dp22);
}
