/*
 * Catch-all menu entry that MenuItemFactory builds for a null item; its clicks go to
 * MenuConfirmListener, so panel selection does nothing.
 */
package com.jalletia.util;

import android.content.Context;
import android.widget.TextView;

class AllItemView extends MyMenu.MenuItemView {
    AllItemView(MenuItemFactory factory, MyMenu menu, Context context) {
        menu.super(context);
        this.factory = factory;
    }

    @Override
    public void onPanelSelected(TextView label) {

    }

    final MenuItemFactory factory;
}
