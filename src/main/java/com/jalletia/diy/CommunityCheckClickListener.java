/*
 * Handles a click by asking CommunityHelper to log in if needed with the activity's community SDK,
 * then continues in StartCreateCallback, which is given this listener.
 */
package com.jalletia.diy;

import android.view.View;

import com.jalletia.community.CommunityHelper;

class CommunityCheckClickListener implements View.OnClickListener {
	final SeekPartnerListActivity activity;
	CommunityCheckClickListener(SeekPartnerListActivity _target) {
		activity = _target;
	}
	@Override
	public void onClick(View v) {
		CommunityHelper.loginIfNeeded(
			v.getContext(), activity.communitySdk, false,
			new StartCreateCallback(this)
		);
	}
}
