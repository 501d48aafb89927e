/*
 * Posted by MyWelcomeActivity after its delay. It starts the target activity with
 * FLAG_ACTIVITY_CLEAR_TOP, then finishes the welcome screen so it leaves the back stack.
 */
package com.jalletia.activity;

import android.content.Intent;

import com.jalletia.util.AppUtil;

class StartActivityRunnable implements Runnable
{
	private final Class target;
	final MyWelcomeActivity activity;
	StartActivityRunnable(MyWelcomeActivity activity, Class target)
	{
		this.activity = activity;
		this.target = target;
	}
	@Override
	public void run()
	{
		AppUtil.startActivityWithFlags(this.activity, target, null, Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.finish();
	}
}
