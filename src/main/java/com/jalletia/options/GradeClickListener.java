/*
 * Sends the user to the app market page when the rating item is clicked.
 */
package com.jalletia.options;

import android.view.View;
import android.view.View.OnClickListener;

import com.jalletia.util.AppUtil;

class GradeClickListener implements OnClickListener {
	final OptionsAboutActivity activity;
	GradeClickListener(OptionsAboutActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View arg0) {
		AppUtil.gotoMarket();
	}
}
