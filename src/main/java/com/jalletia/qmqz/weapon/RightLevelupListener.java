/*
 * Mirror of the left-side handler for the right weapon. Each click cycles rightLevel through the
 * weapon's levels modulo their count, relabels levelupText2 and refreshes the comparison. It then
 * sets the right header to that level's name and icon.
 */
package com.jalletia.qmqz.weapon;

import android.view.View;

import com.jalletia.qmqz.weapon.WeaponInfoActivity.WeaponLevelData;
import com.jalletia.util.ImageText.ImageTextItem;

class RightLevelupListener implements View.OnClickListener {
	final WeaponCompareView compareView;

	RightLevelupListener(WeaponCompareView weaponCompareView) {
		super();
		compareView = weaponCompareView;
	}

	@Override
	public void onClick(View v) {
		if (compareView.rightWeapon == null)
			return;

		int count = compareView.rightWeapon.levels.size();
		if (count > 1) {
			// With 4 levels, a click at index 3 gives (3 + 1) % 4 = 0 and the label returns to not
			// enhanced.
			compareView.rightLevel = (compareView.rightLevel + 1) % count;
			compareView.levelupText2.setText(compareView.rightLevel == 0 ? "未强化"
					: "强化" + compareView.rightLevel);
			compareView.updateCompareTable();
		} else {
			compareView.levelupText2.setText(compareView.rightWeapon.levels
					.get(0).isUpgradable() ? "暂无强化数据" : "不可强化");
		}

		WeaponLevelData level = compareView.rightWeapon.levels
				.get(compareView.rightLevel);
		compareView.getRightItem().setItem(
				new ImageTextItem(level.name, level.icon, null));
	}
}
