package com.jalletia.shop;

import android.view.View;

import com.jalletia.util.AppUtil;

/**
 * Copies the device's id (the software serial the shop asks for).
 */
class DeviceIdListener implements View.OnClickListener {
	final TaoBaoBabyListActivity.NoticeView noticeView;

	DeviceIdListener(TaoBaoBabyListActivity.NoticeView noticeView) {
		this.noticeView = noticeView;
	}

	@Override
	public void onClick(View v) {
		// The id comes from AppUtil, not from the notice.
		AppUtil.copyToClipboard(AppUtil.getDeviceUuid(), null);
	}
}
