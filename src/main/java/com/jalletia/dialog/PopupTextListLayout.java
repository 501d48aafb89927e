package com.jalletia.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.jalletia.util.AppUtil;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.R;

import java.util.ArrayList;

/**
 * A vertical list of clickable text rows on a fixed background color, one row per string given to
 * populate.
 */
public class PopupTextListLayout extends MyLinearLayout {
    public PopupTextListLayout(Context context) {
        super(context);
        setBackgroundColor(Color.parseColor("#FF9AC0CD"));
    }

    public void populate(ArrayList<String> texts, View.OnClickListener clickListener) {
        // Rows are appended, so a second populate call adds to the existing rows instead of
        // replacing them.
        for (String text : texts) {
            TextView v = (TextView) AppUtil.inflateView(R.layout.popup_text_list_item_view);
            v.setText(text);
            v.setOnClickListener(clickListener);
            // The tag holds the row's text so one shared click listener can tell rows apart.
            v.setTag(text);
            addView(v, -1, AppUtil.getDimensionPixelSize2(R.dimen.normal_view_height));
        }
    }
}
