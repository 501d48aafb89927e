/*
 * Menu entry bound to one filter. After a sub-menu choice it gathers the current filter of every
 * item in the menu and passes the whole set to the listener.
 */
package com.jalletia.util;

import android.content.Context;
import android.widget.TextView;

import java.util.ArrayList;

class FilterItemView extends MyMenu.MenuItemView {
    FilterItemView(MenuItemFactory factory, MyMenu menu, Context context, MyMenu.OnMenuFilterListener callback) {
        menu.super(context);
        this.factory = factory;
        this.callback = callback;
    }

    @Override
    public void onPanelSelected(TextView label) {
        if (callback != null) {
            ArrayList<AppUtil.StringPair> filters = new ArrayList<AppUtil.StringPair>();
            // menu.items holds every FilterItemView that MenuItemFactory created, so this item's
            // new value is included; items that return null have no active filter.
            for (MyMenu.MenuItemView itemView : factory.menu.items) {
                AppUtil.StringPair filter = itemView.getFilter();
                if (filter != null) {
                    filters.add(filter);
                }
            }
            // The catch-all entry is shown selected only when no filter is active.
            if (filters.size() == 0) {
                factory.menu.allItem.showSelected("全部");
            } else {
                factory.menu.allItem.showDefault("全部");
            }
            callback.onMenuFilter(label, filters);
        }
    }

    final MenuItemFactory factory;
    private final MyMenu.OnMenuFilterListener callback;
}
