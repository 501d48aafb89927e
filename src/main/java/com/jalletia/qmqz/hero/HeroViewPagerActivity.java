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
	 * them to the list while the database is open.
	 */
	@Override
	public MyPageViewPager createPager(FragmentManager fm, ArrayList<? extends Serializable> items, int firstIndex) {
		ArrayList<String> names = toStringList(items);
		MyDBManager.open();
		ArrayList heroes = new ArrayList();
		MyDBManager.query(String.format("select * from hero where name in (%s)", MyDBManager.toInClause(names)), new HeroLoadCallback(this, heroes) );
		MyDBManager.close();
		// The pager is built after close and holds whatever the callback added to the list by
		// then.
		HeroViewPager pager = new HeroViewPager(this);
		pager.setPages(fm, heroes, firstIndex);
		return pager;
	}

}
