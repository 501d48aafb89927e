package com.jalletia.game_about;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps web links of a packet page inside its tab; any other link (market, app schemes) goes to
 * the system.
 */
class PacketWebClient extends WebViewClient {
	private final Context context;

	PacketWebClient(Context context) {
		this.context = context;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Also matches https. false lets the WebView load the link itself.
		if (url.startsWith("http")) {
			return false;
		}
		// Goes to whatever app handles the scheme. true keeps the WebView from loading it.
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		return true;
	}
}
