/*
 * Server picker for the partner list activity. A pick saves the group and server names to prefs so
 * the next start loads them directly, then loads that server's list and closes the popup.
 */
package com.jalletia.diy;

import android.content.Context;

import com.jalletia.util.PrefsUtil;

class ServerPickerPopup extends ServerListView {
	final SeekPartnerListActivity activity;
	ServerPickerPopup(SeekPartnerListActivity _target, Context context) {
		super(context);
		activity = _target;
	}
	@Override
	void onServerPicked(String group, String server) {
		// Set before dismiss, so the dismiss listener does not load the first server over this
		// pick.
		activity.serverChosen = true;
		PrefsUtil.putString(SeekPartnerListActivity.BIG_SERVER_NAME_KEY, group);
		PrefsUtil.putString(SeekPartnerListActivity.SMALL_SERVER_NAME_KEY, server);
		activity.loadServer(group, server);
		if(activity.serverPopup != null) {
			activity.serverPopup.dismiss();
			activity.serverPopup = null;
		}
	}
}
