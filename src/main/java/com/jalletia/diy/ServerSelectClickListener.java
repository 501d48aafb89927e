/*
 * Opens the server picker when the server action icon is tapped.
 */
package com.jalletia.diy;

import android.view.View;

class ServerSelectClickListener implements View.OnClickListener {
	final SeekPartnerListActivity activity;
	ServerSelectClickListener(SeekPartnerListActivity _target) {
		activity = _target;
	}
	@Override
	public void onClick(View v) {
		activity.showServerPicker();
	}
}
