/*
 * Builds the centered 14sp text rows of a sub-menu popup; a null item becomes the "全部" row.
 */
package com.jalletia.util;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

class SubMenuItemFactory implements MyLinearLayout.ItemViewFactory {
    SubMenuItemFactory(MenuOpenListener opener) {
        this.opener = opener;
    }

    @Override
    public View createView(Object item) {
        TextView view = new TextView(opener.menuItem.getContext());
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setGravity(Gravity.CENTER);
        String text = item == null ? "全部" : (String) item;
        // A row is highlighted and stored as label when its text equals the menu item's shown
        // text. The null row is also highlighted if no earlier row was marked, so the "全部" row
        // counts as current when nothing matched before it.
        if (opener.menuItem.getText().toString().equals(text)
                || (item == null && opener.menuItem.label == null)) {
            opener.menuItem.highlight(view);
            opener.menuItem.label = view;
        } else {
            opener.menuItem.unhighlight(view);
        }
        view.setText(text);
        view.setOnClickListener(new SubMenuItemClickListener(this));
        return view;
    }

    final MenuOpenListener opener;
}
