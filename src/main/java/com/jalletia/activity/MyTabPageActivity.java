/*
 * Activity group whose whole content is a TabBarView created in onCreate with true as its
 * placement flag; tab children ask it to schedule its ad through refreshTabBar, and onResume
 * destroys that ad before resuming.
 */
package com.jalletia.activity;

import android.os.Bundle;

public class MyTabPageActivity extends MyActivityGroup
{
	TabBarView tabBar = null;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	
		tabBar = new TabBarView(this, true);

		setContentView(tabBar);
	}
    @Override
    protected void onResume()
    {
        tabBar.destroyAd();
        super.onResume();
    }
	public void setTabListener(TabBarView.TabBuilder builder)
	{
		tabBar.setTabs(builder);
	}

    public void refreshTabBar(boolean isShow) {
        // false does nothing; only true schedules the ad.
        if (isShow)
        tabBar.scheduleAd();
    }
    public void setTabBarEnabled(boolean enabled) {
    	tabBar.setTabsVisible(enabled);
    }
}
