package com.jalletia.game_about;

import android.view.View;

import com.jalletia.util.AppUtil;

/**
 * Opens the link of the packet the row currently shows.
 */
class PacketItemClickListener implements View.OnClickListener {
	final AdPacketMainActivity.PackeListView.PackeItemView itemView;

	PacketItemClickListener(AdPacketMainActivity.PackeListView.PackeItemView itemView) {
		this.itemView = itemView;
	}

	@Override
	public void onClick(View v) {
		// packet is read at click time, so a recycled row opens the packet it shows now.
		AppUtil.openBrowser(itemView.packet.url);
	}
}
