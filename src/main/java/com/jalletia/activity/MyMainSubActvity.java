package com.jalletia.activity;

import android.view.View;

/**
 * Page activity that runs initPageActivity before each content change.
 */
public class MyMainSubActvity  extends MyPageActivity
    {
        @Override
        public void setContentView(int layoutResID)
        {
          // The helper runs before the frame is built, so it sees the activity without page
          // content.
          ActivityHelper.initPageActivity(this);
          super.setContentView(layoutResID);
        }
        @Override
        public void setContentView(View view)
        {
          ActivityHelper.initPageActivity(this);
          super.setContentView(view);
        }
        /**
         * Lets the hosting tab screen show its tab-bar banner once this tab has its content.
         */
        public void setTabBarEnabled(boolean enabled)
        {
          if (getParent() instanceof MyTabPageActivity)
            ((MyTabPageActivity) getParent()).refreshTabBar(enabled);
        }
    }
