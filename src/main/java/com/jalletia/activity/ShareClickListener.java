package com.jalletia.activity;

import android.view.View;

import com.jalletia.community.CommunityHelper;

/**
 * Requires a login before the share page is submitted.
 */
class ShareClickListener implements View.OnClickListener
{
	final MyUMCmtShareCreateActivity activity;

	ShareClickListener(MyUMCmtShareCreateActivity a)
	{
		this.activity = a;
	}

	@Override
	public void onClick(View v)
	{
		// The login check runs first; the page is submitted only through the callback.
		CommunityHelper.loginIfNeeded(activity, activity.communitySdk, false, new ShareCallback(this));
	}
}
