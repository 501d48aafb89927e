/*
 * Builds the weapon pager from a list of weapon names. One query loads every named weapon,
 * WeaponPageCollector gathers the rows into a list, and that list goes to a WeaponViewPager
 * together with the starting index.
 */
package com.jalletia.qmqz.weapon;

import android.support.v4.app.FragmentManager;

import com.jalletia.qmqz.weapon.WeaponInfoActivity.WeaponData;
import com.jalletia.util.MyDBManager;
import com.jalletia.viewpager.MyPageViewPager;
import com.jalletia.viewpager.MyViewPagerActivity;

import java.io.Serializable;
import java.util.ArrayList;

public class WeaponViewPagerActivity extends MyViewPagerActivity {

	@Override
	public MyPageViewPager createPager(FragmentManager fm, ArrayList<? extends Serializable> pages, int pageIndex) {
		ArrayList<String> weaponNames = toStringList(pages);

		// The query runs between beginTransaction2 and endTransaction, so any early exit added
		// here must still end the transaction.
		MyDBManager.beginTransaction2();
		ArrayList<WeaponData> weaponDatas = new ArrayList<WeaponData>();
		String sql = String.format("select * from weapon where name in (%s)",MyDBManager.joinQuoted(weaponNames));
		WeaponPageCollector vistor = new WeaponPageCollector(this, weaponDatas);
		MyDBManager.queryForEach(sql, vistor);
		MyDBManager.endTransaction();

		WeaponViewPager weaponViewPager = new WeaponViewPager(this);
		weaponViewPager.setPagerData(fm, weaponDatas, pageIndex);
		return weaponViewPager;
	}
}
