/*
 * Runnable that SubMenuItemClickListener posts with a short delay to close the open sub-menu popup
 * and clear the menu item's reference to it.
 */
package com.jalletia.util;

class DismissPopupTask implements Runnable {

    DismissPopupTask(SubMenuItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        clickListener.itemFactory.opener.menuItem.popup.dismiss();
        clickListener.itemFactory.opener.menuItem.popup = null;
    }

    final SubMenuItemClickListener clickListener;
}
