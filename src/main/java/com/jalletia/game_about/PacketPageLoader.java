package com.jalletia.game_about;

import android.view.View;

import com.jalletia.util.MyTabHost;
import com.jalletia.util.MyWebView;

/**
 * Loads the packet page into its web tab the first time the tab is selected.
 */
class PacketPageLoader implements MyTabHost.OnTabSelectedListener {
	private final String url;

	PacketPageLoader(String url) {
		this.url = url;
	}

	@Override
	public void onSelected(View panel, int idx, boolean first) {
		// Later selections leave the tab's page as the user left it.
		if (first) {
			((MyWebView) panel).loadUrl(url);
		}
	}
}
