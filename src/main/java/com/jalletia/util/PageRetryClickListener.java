/*
 * Retries by calling startPageLoad on the wrapped UrlPageLoadder for every click.
 */
package com.jalletia.util;

import android.view.View;

class PageRetryClickListener implements View.OnClickListener{
	final UrlPageLoadder loader;

	PageRetryClickListener(UrlPageLoadder loader) {
		this.loader = loader;
	}

	@Override
	public void onClick(View v) {
		loader.startPageLoad();
	}
}
