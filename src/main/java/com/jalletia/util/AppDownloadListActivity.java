/*
 * Reads an AppDownloadBuilder from the intent's activity_data extra and hands it to a new
 * AppDownloadList, which starts loading. That list is then shown as the whole screen.
 */
package com.jalletia.util;

import android.os.Bundle;

import com.jalletia.activity.MyPageActivity;

public class AppDownloadListActivity extends MyPageActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppDownloadList.AppDownloadBuilder data = (AppDownloadList.AppDownloadBuilder) getIntent()
				.getSerializableExtra(
						AppUtil.getString2(R.string.activity_data));
		AppDownloadList view = new AppDownloadList(this);
		view.setPageCallback(data);
		setContentView(view);
	}
}
