package com.jalletia.qmqz.hero;

import android.support.v4.app.FragmentManager;

import com.jalletia.util.MyDBManager;
import com.jalletia.viewpager.MyPageViewPager;
import com.jalletia.viewpager.MyViewPagerActivity;

import java.io.Serializable;
import java.util.ArrayList;

/*
 * 英雄滑动界面
 * 
 * */
public class HeroViewPagerActivity extends MyViewPagerActivity {

	/**
	 * Items are hero names, and only heroes found in the table become pages. The callback adds
	 * them to the list inside one transaction.
	 */
	@Override
	public MyPageViewPager createPager(FragmentManager fm, ArrayList<? extends Serializable> items, int firstIndex) {
		ArrayList<String> names = toStringList(items);
		MyDBManager.beginTransaction2();
		ArrayList heroes = new ArrayList();
		MyDBManager.queryForEach(String.format("select * from hero where name in (%s)", MyDBManager.joinQuoted(names)), new HeroLoadCallback(this, heroes) );
		MyDBManager.endTransaction();
		// The pager is built after the transaction and holds whatever the callback added to the list by
		// then.
		HeroViewPager pager = new HeroViewPager(this);
		pager.setPagerData(fm, heroes, firstIndex);
		return pager;
	}

}
