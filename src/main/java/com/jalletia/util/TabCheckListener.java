/*
 * Maps the checked radio button in the tab bar to its tab index, stored as the button's Integer
 * tag, and asks the TabPanel to show that tab.
 */
package com.jalletia.util;

import android.view.View;
import android.widget.RadioGroup;

class TabCheckListener implements RadioGroup.OnCheckedChangeListener
{
    final TabPanel tabLayout;

    TabCheckListener(TabPanel tabLayout)
    {
        this.tabLayout = tabLayout;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId)
    {
        View view = group.findViewById(checkedId);
        int index = (Integer) view.getTag();
        tabLayout.showTab(index);
    }
}
