/*
 * MyPageActivity for tab content that calls ActivityHelper.initActivity after each setContentView,
 * once the page frame and its content exist.
 */
package com.jalletia.activity;

import android.view.View;

public class MyTabSubPageActiity extends MyPageActivity
{
    @Override
    public void setContentView(int layoutResID)
    {
        super.setContentView(layoutResID);
        ActivityHelper.initActivity(this);
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        ActivityHelper.initActivity(this);
    }

}
