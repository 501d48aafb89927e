/*
 * Opens the comment screen for the comment held by the given icon view, using that view's context.
 */
package com.jalletia.umeng;

import android.view.View;

import com.jalletia.chat.CommentActivity;

class CmtIconClickListener implements View.OnClickListener{
	final UMCmtIconView iconView;

	CmtIconClickListener(UMCmtIconView iconView) {
		this.iconView = iconView;
	}
	
	@Override
	public void onClick(View v) {
		CommentActivity.launch(iconView.getContext(), iconView.comment);
	}
	
}
