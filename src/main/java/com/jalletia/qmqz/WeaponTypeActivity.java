/*
 * Shows two weapon tabs, a picker and a comparison view, with no selection listeners (null),
 * starting on the picker.
 */
package com.jalletia.qmqz;

import android.os.Bundle;

import com.jalletia.activity.MyMainSubActvity;
import com.jalletia.qmqz.weapon.WeaponCompareView;
import com.jalletia.qmqz.weapon.WeaponPickerView;
import com.jalletia.util.AppUtil;
import com.jalletia.util.MyTabHost;

public class WeaponTypeActivity extends MyMainSubActvity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyTabHost.TabItemList tabItemList = new MyTabHost.TabItemList();
		tabItemList.addTab(false, "图鉴", new WeaponPickerView(this), null);

		// The spacing dimension is read in pixels and applied equally to all four sides of the
		// comparison view.
		int padding = AppUtil.getDimensionPixelSize2(R.dimen.normal_spacing);
		WeaponCompareView compareView = new WeaponCompareView(this);
		compareView.setPadding(padding, padding, padding, padding);
		tabItemList.addTab(false, "对比", compareView, null);

		MyTabHost tabHost = new MyTabHost(this);
		tabHost.setTabs(tabItemList, 0);
		setContentView(tabHost);
		setTabBarEnabled(true);
	}
}
