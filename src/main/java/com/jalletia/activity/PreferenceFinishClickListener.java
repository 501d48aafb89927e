/*
 * Click handler that finishes the preference page activity passed to its constructor when the
 * bound view is clicked.
 */
package com.jalletia.activity;

import android.view.View;

class PreferenceFinishClickListener implements View.OnClickListener
{
	final MyPreferencePageActivity activity;

	PreferenceFinishClickListener(MyPreferencePageActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		this.activity.finish();
	}
}
