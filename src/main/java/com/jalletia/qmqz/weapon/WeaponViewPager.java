/*
 * Pager whose pages are WeaponData objects. Each page is a TabPanel with an attribute tab and a
 * video tab, built by factories for that weapon, and the page title is the weapon name.
 */
package com.jalletia.qmqz.weapon;

import android.content.Context;
import android.view.View;

import com.jalletia.qmqz.weapon.WeaponInfoActivity.WeaponData;
import com.jalletia.util.TabPanel;
import com.jalletia.viewpager.MyPageViewPager;

public class WeaponViewPager extends MyPageViewPager {
	public WeaponViewPager(Context context) {
		super(context);
	}

	@Override
	public View createContentView(Object pageData) {
		// Page data must be a WeaponData, or the cast throws.
		WeaponData weaponData = (WeaponData) pageData;
		TabPanel.TabList tabList = new TabPanel.TabList();
		tabList.addItem(false, "武器属性", new WeaponInfoPageFactory(this, weaponData));
		tabList.addItem(true, "解说视频", new WeaponVideoPageFactory(this, weaponData));
		TabPanel newPanel = new TabPanel(getContext(), false);
		newPanel.setModel(tabList);
		return newPanel;
	}

	@Override
	public String getPageTitle(Object pageData) {
		WeaponData weaponData = (WeaponData) pageData;
		return weaponData.name;
	}
}
