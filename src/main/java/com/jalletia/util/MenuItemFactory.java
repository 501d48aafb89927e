/*
 * Builds the menu bar's views. A null item becomes the catch-all entry stored in menu.allItem, and
 * each MyMenu.MenuItem becomes a FilterItemView that is registered in menu.items. Both share the
 * same filter listener.
 */
package com.jalletia.util;

import android.view.View;

class MenuItemFactory implements MyLinearLayout.ItemViewFactory {
    MenuItemFactory(MyMenu menu, MyMenu.OnMenuFilterListener callback) {
        this.menu = menu;
        this.callback = callback;
    }

    @Override
    public View createView(Object item) {
        View view;
        if (item == null) {
            // Each null item replaces menu.allItem, so only the last one created is referenced.
            menu.allItem = new AllItemView(this, menu, menu.getContext());
            menu.allItem.setOnClickListener(new MenuConfirmListener(this, callback));
            view = menu.allItem;
        } else {
            MyMenu.MenuItem filter = (MyMenu.MenuItem) item;
            FilterItemView itemView = new FilterItemView(this, menu, menu.getContext(), callback);
            itemView.bind(filter);
            menu.items.add(itemView);
            view = itemView;
        }
        return view;
    }

    final MyMenu menu;
    private final MyMenu.OnMenuFilterListener callback;
}
