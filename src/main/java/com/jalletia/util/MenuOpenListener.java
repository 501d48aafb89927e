/*
 * Opens a drop-down popup under the tapped menu item that lists its values, with rows built by
 * SubMenuItemFactory.
 */
package com.jalletia.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import java.util.ArrayList;

class MenuOpenListener implements android.view.View.OnClickListener {
    MenuOpenListener(MyMenu.MenuItemView menuItem) {
        this.menuItem = menuItem;
    }

    @Override
    public void onClick(View v) {
        // Clearing label lets SubMenuItemFactory mark the current row again while it builds the
        // rows.
        menuItem.label = null;
        ArrayList<String> values = menuItem.item.getValues();
        int itemHeight = AppUtil.getDimensionPixelSize2(R.dimen.dp45);
        MyLinearLayout container = new MyLinearLayout(v.getContext());
        // A single-select popup is sized to fit its rows exactly: five values give five row
        // heights.
        int height = itemHeight * values.size();
        ViewGroup view;
        if (menuItem.item.multiSelect) {
            ScrollView scroll = new ScrollView(menuItem.getContext());
            scroll.setFillViewport(true);
            scroll.addView(container);
            view = scroll;
            // Multi-select lists go inside a ScrollView that fills the height, so long lists can
            // scroll.
            height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            view = container;
        }
        menuItem.popup = AppUtil.createPopupWindow(view, v.getWidth(), height);
        // The popup is shown first; the background and rows are added to its container afterwards.
        menuItem.popup.showAsDropDown(v);
        container.setBackgroundResource(R.drawable.sub_menu_bg);
        container.setItemHeight(itemHeight);
        container.addItems(values, new SubMenuItemFactory(this));
    }

    final MyMenu.MenuItemView menuItem;
}
