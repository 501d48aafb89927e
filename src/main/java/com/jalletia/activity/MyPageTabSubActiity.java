/*
 * Plain MyActivity for tab content that runs ActivityHelper.initActivity after each
 * setContentView, once the content is already in place.
 */
package com.jalletia.activity;

import android.view.View;

public class MyPageTabSubActiity extends MyActivity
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
