/*
 * Click handler for the left weapon's level label in WeaponCompareView. Each click advances the
 * left weapon's shown level, wrapping back to zero, and refreshes the table. It then sets the left
 * header to that level's name and icon.
 */
package com.jalletia.qmqz.weapon;

import android.view.View;

import com.jalletia.qmqz.weapon.WeaponInfoActivity.WeaponLevelData;
import com.jalletia.util.ImageText.ImageTextItem;

class LeftLevelupListener implements View.OnClickListener {
	final WeaponCompareView compareView;

	LeftLevelupListener(WeaponCompareView weaponCompareView) {
		super();
		compareView = weaponCompareView;
	}

	@Override
	public void onClick(View v) {
		if (compareView.leftWeapon == null)
			return;

		int count = compareView.leftWeapon.levels.size();
		if (count > 1) {
			// With 3 levels the index goes 0, 1, 2, then back to 0, which shows the not-enhanced
			// label again.
			compareView.leftLevel = (compareView.leftLevel + 1) % count;
			compareView.levelupText1.setText(compareView.leftLevel == 0 ? "未强化"
					: ("强化" + compareView.leftLevel));
			compareView.updateCompareTable();
		} else {
			compareView.levelupText1.setText(compareView.leftWeapon.levels
					.get(0).isUpgradable() ? "暂无强化数据" : "不可强化");
		}

		WeaponLevelData level = compareView.leftWeapon.levels
				.get(compareView.leftLevel);
		compareView.getLeftItem().setItem(
				new ImageTextItem(level.name, level.icon, null));
	}
}
