/*
 * Click handler that finishes the page activity it was built with, closing that page.
 */
package com.jalletia.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener
{
	final MyPageActivity activity;

	FinishClickListener(MyPageActivity a)
	{
		this.activity = a;
	}

	@Override
	public void onClick(View v)
	{
		activity.finish();
	}
}
