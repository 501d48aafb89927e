/*
 * When a level choice is picked, this rebinds the weapon's level view to that level. The choice's
 * text becomes the level label and its index selects the entry in levels, so choice order must
 * match level order.
 */
package com.jalletia.qmqz.weapon;

import com.jalletia.util.TypeChoiceView;

class WeaponTypeChoiceListener implements TypeChoiceView.ChoiceListener {

    final WeaponInfoActivity.WeaponInfoView queryHelper;
    private final WeaponInfoActivity.WeaponData weaponInfo;

    WeaponTypeChoiceListener(WeaponInfoActivity.WeaponInfoView infoView, WeaponInfoActivity.WeaponData weaponData) {
        queryHelper = infoView;
        weaponInfo = weaponData;
    }

    @Override
    public void onChoiceSelected(int i, TypeChoiceView.ChoiceButton choiceButton, TypeChoiceView.ChoiceItem choiceItem) {
        queryHelper.levelAdapter.bind(choiceItem.text, i, weaponInfo.levels, weaponInfo.type, weaponInfo.source);
    }
}
