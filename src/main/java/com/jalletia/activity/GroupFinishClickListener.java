/*
 * Click handler that finishes the activity group it was built with, closing the whole group.
 */
package com.jalletia.activity;

import android.view.View;

class GroupFinishClickListener implements View.OnClickListener
{
	final MyPageActivityGroup activity;

	GroupFinishClickListener(MyPageActivityGroup a)
	{
		this.activity = a;
	}

	@Override
	public void onClick(View v)
	{
		activity.finish();
	}
}
