/*
 * Maps a checked radio button back to its tab by reading the integer index stored as its tag, then
 * shows that tab.
 */
package com.jalletia.activity;

import android.widget.RadioGroup;

class TabCheckListener implements RadioGroup.OnCheckedChangeListener
{
	final TabBarView tabBar;

	TabCheckListener(TabBarView t)
	{
		this.tabBar = t;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId)
	{
		Integer index = (Integer) group.findViewById(checkedId).getTag();
		tabBar.showTab(index);
	}
}
