package com.jalletia.activity;

import com.jalletia.community.CommunityHelper;

/**
 * Submits the share page once the user has logged in.
 */
class ShareCallback implements CommunityHelper.LoginCallback
{
	final ShareClickListener owner;

	ShareCallback(ShareClickListener s)
	{
		this.owner = s;
	}

	@Override
	public void onLoggedIn()
	{
		owner.activity.onSubmit();
	}
}
