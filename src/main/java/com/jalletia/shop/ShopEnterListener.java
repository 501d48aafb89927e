package com.jalletia.shop;

import android.view.View;

import com.jalletia.util.AppUtil;

/**
 * Opens the shop's page in the shop app when it is installed, else in the browser.
 */
class ShopEnterListener implements View.OnClickListener {
	final TaoBaoBabyListActivity.NoticeView noticeView;
	final String shopId;

	ShopEnterListener(TaoBaoBabyListActivity.NoticeView noticeView, String shopId) {
		this.noticeView = noticeView;
		this.shopId = shopId;
	}

	@Override
	public void onClick(View v) {
		// The id goes straight into the host: id 123 gives shop123.m.store.example.
		String href = "http://shop" + shopId + ".m.store.example/";
		// The app is detected by its package name.
		if (AppUtil.isAppInstalled(v.getContext(), "com.taobao.taobao"))
			TaoBaoBabyListActivity.openTaoBaoShop(href);
		else
			AppUtil.openUrl(href);
	}
}
