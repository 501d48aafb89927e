/*
 * Shows a tiled drawable and then launches MainActivity after the delay set by setDelay(1).
 * preload is empty, so nothing is added to logList.
 */
package com.jalletia.qmqz;

import android.os.Bundle;

import com.jalletia.activity.MyWelcomeActivity;
import com.jalletia.util.AppUtil;

import java.util.ArrayList;

public class WelcomeActivity extends MyWelcomeActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setDelay(1);
		showImageThenLaunch(com.jalletia.util.R.drawable.bg_black_tile, MainActivity.class);
	}

	@Override
	protected void preload(ArrayList<AppUtil.StringPair> logList) {
	}
}
