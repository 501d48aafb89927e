/*
 * Side-by-side weapon comparison. Clicking a header opens a dialog with a searchable weapon grid,
 * and picking a weapon there (WeaponSearchResultList) sets leftWeapon or rightWeapon at level 0.
 * The two level labels cycle each side's level through LeftLevelupListener and
 * RightLevelupListener. Each of these paths calls updateCompareTable, which fills the table only
 * once both sides are chosen.
 */
package com.jalletia.qmqz.weapon;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalletia.qmqz.R;
import com.jalletia.qmqz.weapon.WeaponPickerView.WeaponGridView;
import com.jalletia.qmqz.weapon.WeaponInfoActivity.WeaponData;
import com.jalletia.qmqz.weapon.WeaponInfoActivity.WeaponLevelData;
import com.jalletia.util.AppUtil;
import com.jalletia.util.CompareView;
import com.jalletia.util.ImageText;
import com.jalletia.util.ImageText.ImageTextItem;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.MyEditText;
import com.jalletia.dialog.ViewDialog;

public class WeaponCompareView extends CompareView {
	/**
	 * Level-label row, inflated at construction and inserted as the second child of this view.
	 */
	View compareLayout = AppUtil.inflateView(R.layout.weapon_compare_levelup);

	/**
	 * Open picker dialog; kept here so the result list can dismiss it and clear the field when a
	 * weapon is chosen.
	 */
	ViewDialog dialog;

	public WeaponCompareView(Context context) {
		super(context);

		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		addView(compareLayout, 1, layoutParams);

		levelupText1 = (TextView) findViewById(R.id.levelup1);
		levelupText1.setOnClickListener(new LeftLevelupListener(this));
		levelupText2 = (TextView) findViewById(R.id.levelup2);
		levelupText2.setOnClickListener(new RightLevelupListener(this));

		int iconSize = AppUtil.getDimensionPixelSize2(R.dimen.dp117);
		int color = AppUtil.getColor2(R.color.transparent);

		getLeftItem().setIconSize(iconSize, 0);
		getLeftItem().setIconBackgroundColor(color);

		getRightItem().setIconSize(iconSize, 0);
		getRightItem().setIconBackgroundColor(color);

		// Placeholder headers with a generic gun image until a weapon is picked.
		getLeftItem().setItem(
				new ImageTextItem("枪械1", R.drawable.gun, null));
		getRightItem().setItem(
				new ImageTextItem("枪械2", R.drawable.gun, null));
	}

	@Override
	public void onHeaderClick(ImageText headerItem, int itemIndex) {
		WeaponGridView gridView = new WeaponSearchResultList(this, getContext(),
				itemIndex, headerItem);
		// The grid starts with every weapon except the one named in the clicked header; typed text
		// then replaces this list through WeaponSearchTextListener.
		gridView.loadItems("select * from weapon where name != "
				+ MyDBManager.sqlQuote(headerItem.getText()));

		MyEditText.EditTextContainer container = new MyEditText.EditTextContainer(getContext());
		container.showWithResultCallback("输入名字或拼音首字母以搜索", gridView,
				new WeaponSearchTextListener(this, gridView));
		dialog = new ViewDialog();
		dialog.setContentFill(container);
		dialog.show();
	}

	TextView levelupText1;
	TextView levelupText2;
	/**
	 * Both weapons are null until chosen in the picker dialog. leftLevel and rightLevel index into
	 * each weapon's levels list and are reset to 0 on each pick.
	 */
	WeaponData leftWeapon, rightWeapon;
	int leftLevel, rightLevel;

	public void updateCompareTable() {
		if (leftWeapon == null || rightWeapon == null)
			return;

		// toggleGone with false shows the level row, matching its other uses where a true flag
		// hides a view.
		AppUtil.toggleGone(compareLayout, false);
		WeaponLevelData level1 = leftWeapon.levels.get(leftLevel);
		WeaponLevelData level2 = rightWeapon.levels.get(rightLevel);

		CompareTable table = new CompareTable();
		table.addRow("星级", level1.level, level2.level);
		table.addRow("伤害", level1.hurt, level2.hurt);
		table.addRow("精度", level1.hit, level2.hit);
		table.addRow("跑动", level1.move, level2.move);
		table.addRow("弹药", level1.bulletNum, level2.bulletNum);
		table.addRow("射速", level1.speed, level2.speed);
		table.addRow("稳定", level1.kick, level2.kick);
		table.addRow("射程", level1.bulletRange, level2.bulletRange);
		table.addRow("穿甲", level1.pass, level2.pass);
		table.addRow("生化打击", level1.bioDamage, level2.bioDamage);
		table.addRow("英雄打击", level1.heroDamage, level2.heroDamage);
		table.addRow("快速切枪", level1.quickSwapGun, level2.quickSwapGun);
		table.addRow("快速切弹", level1.quickSwapBullet, level2.quickSwapBullet);
		table.addRow("瞄准镜", level1.scope, level2.scope);
		fill(table);
	}

}
