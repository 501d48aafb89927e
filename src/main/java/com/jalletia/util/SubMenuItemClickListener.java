/*
 * Handles a tap on a sub-menu row. It stores the row text as the item's value, or clears it and
 * shows the title for the "全部" row. It then moves the highlight to the tapped row, notifies the
 * item and closes the popup after 100 ms.
 */
package com.jalletia.util;

import android.view.View;
import android.widget.TextView;

class SubMenuItemClickListener implements View.OnClickListener {
    SubMenuItemClickListener(SubMenuItemFactory itemFactory) {
        this.itemFactory = itemFactory;
    }

    @Override
    public void onClick(View v) {
        TextView view = (TextView) v;
        itemFactory.opener.menuItem.value = view.getText().toString();
        if (itemFactory.opener.menuItem.value.equals("全部")) {
            itemFactory.opener.menuItem.value = null;
            itemFactory.opener.menuItem.showDefault(itemFactory.opener.menuItem.item.title);
        } else {
            itemFactory.opener.menuItem.showSelected(itemFactory.opener.menuItem.value);
        }
        if (itemFactory.opener.menuItem.label != null) {
            itemFactory.opener.menuItem.unhighlight(itemFactory.opener.menuItem.label);
        }
        itemFactory.opener.menuItem.highlight(view);
        itemFactory.opener.menuItem.onPanelSelected(view);
        // The short delay lets the new highlight show before the popup closes.
        AppUtil.postDelayed2(new DismissPopupTask(this), 100L);
    }

    final SubMenuItemFactory itemFactory;
}
