/*
 * A tab view factory that builds a new WeaponInfoPanel on each createView call, using the pager's
 * context and filling it from the weapon data given at construction.
 */
package com.jalletia.qmqz.weapon;

import android.view.View;

import com.jalletia.util.TabPanel;

class WeaponInfoPageFactory implements TabPanel.ViewFactory {

    final WeaponViewPager pager;
    private final WeaponInfoActivity.WeaponData weaponInfo;

    WeaponInfoPageFactory(WeaponViewPager p, WeaponInfoActivity.WeaponData weaponData) {
        pager = p;
        weaponInfo = weaponData;
    }

    @Override
    public View createView() {
        WeaponInfoActivity.WeaponInfoPanel panel = new WeaponInfoActivity.WeaponInfoPanel(pager.getContext());
        panel.setComment(weaponInfo);
        return panel;
    }
}
