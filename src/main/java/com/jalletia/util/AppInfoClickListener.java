/*
 * Click handler that opens, in a browser, the download URL of the AppMainInfo given at
 * construction, through AppUtil.openBrowser.
 */
package com.jalletia.util;

import android.view.View;

class AppInfoClickListener implements View.OnClickListener {
	final AppMainInfoView view;
	private final AppMainInfoView.AppMainInfo info;

	AppInfoClickListener(AppMainInfoView view, AppMainInfoView.AppMainInfo info) {
		this.view = view;
		this.info = info;
	}
	@Override
	public void onClick(View v) {
		// 根据downloadUrl下载
		AppUtil.openBrowser(this.info.downloadUrl);
	}
}
