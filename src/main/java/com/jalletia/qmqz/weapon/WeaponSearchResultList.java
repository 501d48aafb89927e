/*
 * Weapon grid inside the compare view's picker dialog. A click closes and clears the dialog, then
 * loads the picked weapon by name into the left side when side is 0 and into the right side
 * otherwise. It resets that side's level and label and shows the weapon's level-0 icon in the
 * header that opened the dialog. Finally it refreshes the comparison.
 */
package com.jalletia.qmqz.weapon;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.qmqz.weapon.WeaponPickerView.WeaponGridView;
import com.jalletia.qmqz.weapon.WeaponInfoActivity.WeaponData;
import com.jalletia.util.ImageText;
import com.jalletia.util.ImageText.ImageTextItem;

class WeaponSearchResultList extends WeaponGridView {
	final WeaponCompareView compareView;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		compareView.dialog.dismiss();
		compareView.dialog = null;

		ImageTextItem item = (ImageTextItem) getItemAtPosition(pos);
		if (side == 0) {
			compareView.leftWeapon = WeaponData.fromName(item.text);
			compareView.leftLevel = 0;
			compareView.levelupText1.setText("未强化");
			selectedImage.setItem(new ImageTextItem(item.text,
					compareView.leftWeapon.levels.get(compareView.leftLevel).icon,
					null));
		} else {
			compareView.rightWeapon = WeaponData.fromName(item.text);
			compareView.rightLevel = 0;
			compareView.levelupText2.setText("未强化");
			selectedImage.setItem(new ImageTextItem(item.text,
					compareView.rightWeapon.levels.get(compareView.rightLevel).icon,
					null));
		}
		// Has no effect on the table until both sides hold a weapon.
		compareView.updateCompareTable();
	}

	private final int side;
	private final ImageText selectedImage;

	WeaponSearchResultList(WeaponCompareView context, Context context2, int side,
			ImageText headerItem) {
		super(context2);
		compareView = context;
		this.side = side;
		this.selectedImage = headerItem;
	}
}
