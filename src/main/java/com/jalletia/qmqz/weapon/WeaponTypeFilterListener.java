/*
 * Turns a type choice into a query for weapons whose type contains the choice's value and loads it
 * into the picker grid; an empty value gives "%%", which matches any non-null type.
 */
package com.jalletia.qmqz.weapon;

import com.jalletia.util.TypeChoiceView;

class WeaponTypeFilterListener implements TypeChoiceView.ChoiceListener {

    final WeaponPickerView picker;

    WeaponTypeFilterListener(WeaponPickerView view) {
        picker = view;
    }

    @Override
    public void onChoiceSelected(int i, TypeChoiceView.ChoiceButton choiceButton, TypeChoiceView.ChoiceItem choiceItem) {
        String sql = String.format("select * from weapon where type like \"%%%s%%\"", (String) choiceItem.value);
        picker.weaponGridView.loadItems(sql);
    }
}
