/*
 * Click handler for a preference page that opens OptionsAboutActivity with page arguments built
 * from the application name, matching the page and group variants.
 */
package com.jalletia.activity;

import android.view.View;

import com.jalletia.options.OptionsAboutActivity;
import com.jalletia.util.AppUtil;

class PreferenceAboutClickListener implements View.OnClickListener
{
	final MyPreferencePageActivity activity;

	PreferenceAboutClickListener(MyPreferencePageActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		AppUtil.startActivity2(this.activity, OptionsAboutActivity.class, OptionsAboutActivity.createPageArgs(AppUtil.getAppName()));
	}
}
