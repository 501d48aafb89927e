/*
 * Click handler for a page activity that opens OptionsAboutActivity, passing page arguments built
 * from the application name returned by AppUtil.
 */
package com.jalletia.activity;

import android.view.View;

import com.jalletia.options.OptionsAboutActivity;
import com.jalletia.util.AppUtil;

class AboutClickListener implements View.OnClickListener
{
	final MyPageActivity activity;

	AboutClickListener(MyPageActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		AppUtil.startActivity2(this.activity, OptionsAboutActivity.class, OptionsAboutActivity.createPageArgs(AppUtil.getAppName()));
	}
}
