/*
 * Makes the row's audio, identified by its item key, the phone ringtone via
 * AudioPlayer.setRingtone with RingtoneManager.TYPE_RINGTONE.
 */
package com.jalletia.util;

import android.media.RingtoneManager;
import android.view.View;

class SetRingtoneClickListener implements View.OnClickListener {
	SetRingtoneClickListener(MyAudioListActivity.AudioListView.AudioItemView holder) {
		this.holder = holder;
	}

	final MyAudioListActivity.AudioListView.AudioItemView holder;

	@Override
	public void onClick(View v) {
		AudioPlayer.setRingtone(holder.getContext(), RingtoneManager.TYPE_RINGTONE,
				holder.getItemKey());
	}
}
