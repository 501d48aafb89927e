/*
 * On click, copies the WeChat customer-service id held by the notice view to the clipboard and
 * passes the copied-message text along.
 */
package com.jalletia.shop;

import android.view.View;

import com.jalletia.util.AppUtil;

class WeixinCopyListener implements View.OnClickListener {
	final TaoBaoBabyListActivity.NoticeView noticeView;

	WeixinCopyListener(TaoBaoBabyListActivity.NoticeView noticeView) {
		this.noticeView = noticeView;
	}

	@Override
	public void onClick(View v) {
		AppUtil.copyToClipboard(noticeView.weixinNo, "微信客服已复制");
	}
}
