/*
 * After login, opens the create screen for a result. It passes the page name as the page argument
 * key and the form under activity_data, where the create screen reads it; the result returns to
 * the activity's onActivityResult.
 */
package com.jalletia.diy;

import android.os.Bundle;

import com.jalletia.community.CommunityHelper;
import com.jalletia.util.AppUtil;
import com.jalletia.util.R;

class StartCreateCallback implements CommunityHelper.LoginCallback {
	final CommunityCheckClickListener parent;
	StartCreateCallback(CommunityCheckClickListener p) { parent = p; }
	@Override public void onLoggedIn() {
		Bundle bundle = SeekPartnerCreateActivity.createPageArgs(parent.activity.pageData.name);
		bundle.putSerializable(AppUtil.getString2(R.string.activity_data), parent.activity.pageData.form);
		AppUtil.startActivityForResultDefault(parent.activity, SeekPartnerCreateActivity.class, bundle);
	}
}
