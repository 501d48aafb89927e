/*
 * Click handler that finishes the tab activity it was built with when its view is clicked.
 */
package com.jalletia.activity;

import android.view.View;

class TabFinishClickListener implements View.OnClickListener
{
	final MyPageTabActivity activity;

	TabFinishClickListener(MyPageTabActivity a)
	{
		this.activity = a;
	}

	@Override
	public void onClick(View v)
	{
		activity.finish();
	}
}
