/*
 * Makes the row's audio, identified by its item key, the alarm sound via AudioPlayer.setRingtone
 * with RingtoneManager.TYPE_ALARM.
 */
package com.jalletia.util;

import android.media.RingtoneManager;
import android.view.View;

class SetAlarmClickListener implements View.OnClickListener {
	SetAlarmClickListener(MyAudioListActivity.AudioListView.AudioItemView holder) {
		this.holder = holder;
	}

	final MyAudioListActivity.AudioListView.AudioItemView holder;

	@Override
	public void onClick(View v) {
		AudioPlayer.setRingtone(holder.getContext(), RingtoneManager.TYPE_ALARM,
				holder.getItemKey());
	}
}
