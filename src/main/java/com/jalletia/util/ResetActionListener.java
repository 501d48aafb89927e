/*
 * Stops the owner's shared player on click; the row is used only to reach its owner.
 */
package com.jalletia.util;

import android.view.View;

class ResetActionListener implements View.OnClickListener {

	ResetActionListener(MyAudioListActivity.AudioListView.AudioItemView holder) {
		this.holder = holder;
	}
	
	final MyAudioListActivity.AudioListView.AudioItemView holder;

	@Override
	public void onClick(View arg0) {
		holder.owner.player.stop();
	}
}
