package com.jalletia.shop;

import android.view.View;

import com.jalletia.util.AppUtil;
import com.jalletia.util.TextUtil;

/**
 * Copies the QQ number written in the notice as "QQ客服(...)".
 */
class QqCopyListener implements View.OnClickListener {
	final TaoBaoBabyListActivity.NoticeView noticeView;

	QqCopyListener(TaoBaoBabyListActivity.NoticeView noticeView) {
		this.noticeView = noticeView;
	}

	@Override
	public void onClick(View v) {
		// The number is the text between "QQ客服(" and the next ")". The notice must keep that exact
		// form, with ASCII brackets.
		AppUtil.copyToClipboard(TextUtil.substringBetween(noticeView.noticeText, "QQ客服(", ")"), "客服QQ已复制");
	}
}
