/*
 * On a tab click, reads the tab index from the view's Integer tag, marks that tab selected and
 * moves the ViewPager to the same page.
 */
package com.jalletia.util;

import android.view.View;

class TabClickListener implements View.OnClickListener
{
    final MyTabHost tabHost;

    TabClickListener(MyTabHost tabHost)
    {
        this.tabHost = tabHost;
    }

    @Override
    public void onClick(View v)
    {
        int index = (Integer) v.getTag();
        tabHost.selectTab(index);
        tabHost.viewPager.setCurrentItem(index);
    }
}
