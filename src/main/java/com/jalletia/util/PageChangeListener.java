/*
 * Keeps MyTabHost's tab bar in step with its ViewPager. On each page change it slides the cursor
 * from the old tab to the new one, selects that tab, records the index and dispatches the selected
 * tab view.
 */
package com.jalletia.util;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

class PageChangeListener implements ViewPager.OnPageChangeListener
{
    final MyTabHost tabHost;

    PageChangeListener(MyTabHost tabHost)
    {
        this.tabHost = tabHost;
    }

    @Override
    public void onPageSelected(int index)
    {   
        // The index is read again from the pager instead of using the callback argument.
        index = tabHost.viewPager.getCurrentItem();
        // 光标从原位置移动到新选中的位置
        Animation an = new TranslateAnimation(
                tabHost.cursor.getWidth() * tabHost.currentIndex,
                tabHost.cursor.getWidth() * index, 0, 0);
        an.setFillAfter(true); // 图片停在ViewPager选中后的位置上
        an.setDuration(200); // 动画持续时间,200毫秒
        tabHost.cursor.startAnimation(an);
        tabHost.selectTab(index);
        // currentIndex must be updated only after the animation is built, because the animation
        // starts from the old index. For example, moving from tab 1 to tab 3 with a 100 px cursor
        // slides it from x=100 to x=300.
        tabHost.currentIndex = index;

        View currentView = tabHost.tabViews.get(index);
        tabHost.dispatchTabSelected(currentView, index);
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2)
    {
    }

    @Override
    public void onPageScrollStateChanged(int arg0)
    {
    }
}
