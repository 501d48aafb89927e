/*
 * Common contract for title rows that hold one icon and one title TextView.
 */
package com.jalletia.title_container;

import android.widget.ImageView;
import android.widget.TextView;

public interface TitleItem {
    void setIconResource(int resId);
    ImageView getIconView();
    TextView getTitleView();

    void setTitle(String title);
}
