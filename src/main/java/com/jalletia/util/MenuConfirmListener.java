/*
 * Click handler for the catch-all entry: it resets every filter item, marks the catch-all entry
 * selected and reports an empty filter list with a null label.
 */
package com.jalletia.util;

import android.view.View;

import java.util.ArrayList;

class MenuConfirmListener implements View.OnClickListener {
    MenuConfirmListener(MenuItemFactory factory, MyMenu.OnMenuFilterListener callback) {
        this.factory = factory;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // With no listener the click does nothing, not even resetting the items.
        if (callback != null) {
            ArrayList<AppUtil.StringPair> filters = new ArrayList<AppUtil.StringPair>();
            for (MyMenu.MenuItemView itemView : factory.menu.items) {
                itemView.reset();
            }
            factory.menu.allItem.showSelected("全部");
            callback.onMenuFilter(null, filters);
        }
    }

    final MenuItemFactory factory;
    private final MyMenu.OnMenuFilterListener callback;
}
