/*
 * Retries by calling startLoading on the wrapped UrlLoadder for every click.
 */
package com.jalletia.util;

import android.view.View;

class UrlRetryClickListener implements View.OnClickListener{
	final UrlLoadder loader;

	UrlRetryClickListener(UrlLoadder loader) {
		this.loader = loader;
	}

	@Override
	public void onClick(View v) {
		loader.startLoading();
	}
}
