package com.jalletia.util;

import android.view.View;

class RetryClickListener2 implements View.OnClickListener{
	final UrlLoadder loader;

	RetryClickListener2(UrlLoadder loader) {
		this.loader = loader;
	}

	@Override
	public void onClick(View v) {
		loader.startLoading();
	}
}
