/*
 * Starts a user ban from a comment row. It acts only on a developer device, and only when the row
 * has a comment bound.
 */
package com.jalletia.umeng;

import android.view.View;

import com.jalletia.util.AppUtil;

class ShareClick implements View.OnClickListener {
	final UMCmtAdapter.CmtItemView holder;

	ShareClick(UMCmtAdapter.CmtItemView holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		if (holder.cmt != null && AppUtil.isDeveloperDevice()) {
			UmengUtils.banUser(holder.getContext(), holder.cmt.getContent(), holder.cmt.getAuthor());
		}
	}
}
