/*
 * Makes the row's audio, identified by its item key, the notification sound via
 * AudioPlayer.setRingtone with RingtoneManager.TYPE_NOTIFICATION.
 */
package com.jalletia.util;

import android.media.RingtoneManager;
import android.view.View;

class SetNotificationClickListener implements View.OnClickListener {
	SetNotificationClickListener(MyAudioListActivity.AudioListView.AudioItemView holder) {
		this.holder = holder;
	}

	final MyAudioListActivity.AudioListView.AudioItemView holder;

	@Override
	public void onClick(View v) {
		AudioPlayer.setRingtone(holder.getContext(), RingtoneManager.TYPE_NOTIFICATION,
				holder.getItemKey());
	}
}
