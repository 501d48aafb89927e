/*
 * Click listener that closes its MyViewPagerActivity; that activity sets it as the pager's
 * next-click listener.
 */
package com.jalletia.viewpager;

import android.view.View;

class ActivityFinishClickListener implements View.OnClickListener {
	final MyViewPagerActivity activity;

	ActivityFinishClickListener(MyViewPagerActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		this.activity.finish();
	}
}
