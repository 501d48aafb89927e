/*
 * Plays the row's audio on click by handing its item key to the owner's shared player.
 */
package com.jalletia.util;

import android.view.View;

class ItemActionListener implements View.OnClickListener {

	ItemActionListener(MyAudioListActivity.AudioListView.AudioItemView holder) {
		this.holder = holder;
	}
	
	final MyAudioListActivity.AudioListView.AudioItemView holder;

	@Override
	public void onClick(View arg0) {
		holder.owner.player.play(holder.getItemKey());
	}
}
