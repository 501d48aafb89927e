/*
 * Opens the version history page. It passes the page title and the raw resource id of the change
 * log for VersionUpdateInfoActivity to parse.
 */
package com.jalletia.options;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.jalletia.util.AppUtil;
import com.jalletia.util.R;

class VersionHistoryClickListener implements OnClickListener {
	final OptionsAboutActivity activity;
	VersionHistoryClickListener(OptionsAboutActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		Bundle extras = VersionUpdateInfoActivity.createPageArgs("版本更新记录");
		// The key is the version_file string resource, and VersionUpdateInfoActivity reads the id
		// back with the same key.
		extras.putInt(AppUtil.getString2(R.string.version_file), R.raw.software_version_info);
		AppUtil.startActivity2((Context) activity, VersionUpdateInfoActivity.class, extras);
	}
}
