/*
 * Starts downloading an audio row's file on click, unless the row has no item or is already
 * downloaded. The data goes to the item key plus ".tmp", which DownloadCallback renames on
 * success.
 */
package com.jalletia.util;

import android.view.View;

class DownloadClickListener implements View.OnClickListener {
	DownloadClickListener(MyAudioListActivity.AudioListView.AudioItemView holder) {
		this.holder = holder;
	}

	final MyAudioListActivity.AudioListView.AudioItemView holder;

	@Override
	public void onClick(View v) {
		if (holder.item == null) {
			return;
		}
		if (holder.isDownloaded()) {
			return;
		}
		AudioPlayer.share(holder.getContext(), holder.item.url,
				holder.item.index, holder.getItemKey() + ".tmp",
				new DownloadCallback(this));
	}
}
