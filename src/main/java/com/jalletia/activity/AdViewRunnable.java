/*
 * Deferred task that creates a banner ad for a TabBarView and inserts it just after the content
 * view when creation succeeds.
 */
package com.jalletia.activity;

import com.jalletia.advertise.GdtAd;

class AdViewRunnable implements Runnable
{
	final TabBarView tabBar;

	AdViewRunnable(TabBarView t)
	{
		this.tabBar = t;
	}

	@Override
	public void run()
	{
		tabBar.adView = GdtAd.GdtBannerAd.create(tabBar.getContext());
		if (tabBar.adView != null)
			tabBar.addView(tabBar.adView, tabBar.getOrientationIndex() + tabBar.getChildCount() - 1);
	}
}
