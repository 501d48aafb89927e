/*
 * Handles a click on a screenshot. It loads all of the app's screenshot URLs into the owner's
 * communityPanel, selecting the clicked position, then shows the panel.
 */
package com.jalletia.util;

import android.view.View;

class DetailClickListener implements View.OnClickListener {
	final AppDetailInfoActivity.AppDetailInfoView owner;
	private final AppMainInfoView.AppMainInfo info;
	private final int position;
	DetailClickListener(AppDetailInfoActivity.AppDetailInfoView instance,
			AppMainInfoView.AppMainInfo i, int p) {
		owner = instance;
		info = i;
		position = p;
	}
	@Override
	public void onClick(View v) {
		owner.communityPanel.setImageUrls(info.screenshotUrls, position);
		owner.communityPanel.show();
	}
}
