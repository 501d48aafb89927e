/*
 * Toggles a row's setup panel on click and records the open row in the owner's selectedIndex: the
 * row's position when opened, -1 when closed. It then asks the owner to refresh its items.
 */
package com.jalletia.util;

import android.view.View;

class ExpandToggleListener implements View.OnClickListener {

	ExpandToggleListener(MyAudioListActivity.AudioListView.AudioItemView holder) {
		this.holder = holder;
	}
	final MyAudioListActivity.AudioListView.AudioItemView holder;
	@Override
	public void onClick(View v) {
		int visible = holder.setupContainer.getVisibility();
		if (visible == View.GONE) {
			holder.setupContainer.setVisibility(View.VISIBLE);
			holder.owner.selectedIndex = holder.position;
		} else {
			holder.setupContainer.setVisibility(View.GONE);
			holder.owner.selectedIndex = -1;
		}
		holder.owner.refreshItems();
	}
}
