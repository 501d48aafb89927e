package com.jalletia.umeng;

import android.view.View;

import com.jalletia.util.AppUtil;

class ShareClick implements View.OnClickListener {
	final UMCmtViewFactory.ItemView holder;

	ShareClick(UMCmtViewFactory.ItemView holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		if (holder.comment != null && AppUtil.isDeveloperDevice()) {
			UmengUtils.banUser(holder.getContext(), holder.comment.getUserName(), holder.comment.getUserId());
		}
	}
}
