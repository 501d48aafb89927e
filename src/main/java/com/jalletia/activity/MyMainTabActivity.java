/*
 * Tab-hosting entry screen that runs ActivityHelper.initApp with its AdConfig before the base
 * onCreate and offers every key event to ActivityHelper.handleBackKey first, with no switch to
 * turn that off.
 */
package com.jalletia.activity;

import android.os.Bundle;
import android.view.KeyEvent;

public class MyMainTabActivity extends MyTabPageActivity
{
	ActivityHelper.ExitState keyBackState = new ActivityHelper.ExitState();
	ActivityHelper.AdConfig launchConfig;

	public MyMainTabActivity(ActivityHelper.AdConfig launchConfig)
	{
		this.launchConfig = launchConfig;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		ActivityHelper.initApp(this, launchConfig);
		super.onCreate(savedInstanceState);
	}
	@Override
	public boolean dispatchKeyEvent(KeyEvent event)
	{
		if (ActivityHelper.handleBackKey(this, event, keyBackState)) {
			return true;
		}

		return super.dispatchKeyEvent(event);
	}
}
