/*
 * Starts a manual update check through UpdateHelper when the version item is clicked.
 */
package com.jalletia.options;

import android.view.View;
import android.view.View.OnClickListener;

import com.jalletia.umeng.UpdateHelper;

class UpdateClickListener implements OnClickListener {
	final OptionsAboutActivity activity;
	UpdateClickListener(OptionsAboutActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		UpdateHelper.manualUpdate(activity);
	}
}
