/*
 * Builds a two-tab screen. A gallery view and a compare view go into one TabSpec, and the compare
 * view is padded on every side by the normal_spacing dimension. A MyTabHost adds that spec at
 * index 0, shows it and becomes the content view.
 */
package com.jalletia.qmqz.weapon;

import android.os.Bundle;

import com.hj.qmqz.hz.R;
import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.MyTabHost;
import com.jalletia.util.AppUtil;

public class WeaponTypeActivity extends MyPageActivity {


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		

		MyTabHost.TabSpec tabSpec = new MyTabHost.TabSpec();

		tabSpec.add(false, "图鉴", new WeaponGalleryView(this), null);

        int padding = AppUtil.getDimensionPixelSize2(R.dimen.normal_spacing);
        WeaponCompareView compareView = new WeaponCompareView(this);
        compareView.setPadding(padding, padding, padding, padding);
        tabSpec.add(false, "对比", compareView, null);

		// MyTabHost
		MyTabHost tabHost = new MyTabHost(this);
		tabHost.addTab(tabSpec, 0);
		tabHost.show();
		setContentView(tabHost);
	}

	
}
