/*
 * Click handler for an activity group that opens OptionsAboutActivity, passing page arguments
 * built from the application name, as the page-activity variant does.
 */
package com.jalletia.activity;

import android.view.View;

import com.jalletia.options.OptionsAboutActivity;
import com.jalletia.util.AppUtil;

class GroupAboutClickListener implements View.OnClickListener
{
	final MyPageActivityGroup activity;

	GroupAboutClickListener(MyPageActivityGroup activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		AppUtil.startActivity2(this.activity, OptionsAboutActivity.class, OptionsAboutActivity.createPageArgs(AppUtil.getAppName()));
	}
}
