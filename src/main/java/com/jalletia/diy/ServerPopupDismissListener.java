/*
 * When the server picker closes without a pick, loads the first server of the first group as a
 * default; in both cases it clears the activity's popup reference.
 */
package com.jalletia.diy;

import android.widget.PopupWindow;

class ServerPopupDismissListener implements PopupWindow.OnDismissListener {
	final SeekPartnerListActivity activity;
	ServerPopupDismissListener(SeekPartnerListActivity _target) {
		activity = _target;
	}
	@Override
	public void onDismiss() {
		if(!activity.serverChosen) {
			String g = activity.serverGroups.groups.get(0).name;
			String s = activity.serverGroups.groups.get(0).servers.get(0);
			activity.loadServer(g, s);
		}
		activity.serverPopup = null;
	}
}
