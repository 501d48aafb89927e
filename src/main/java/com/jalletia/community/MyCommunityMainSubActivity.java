/*
 * Calls ActivityHelper.initActivity before the inherited community activity setup, so that step
 * runs ahead of super.onCreate.
 */
package com.jalletia.community;

import android.os.Bundle;

import com.jalletia.activity.ActivityHelper;

public class MyCommunityMainSubActivity extends MyCommunityActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityHelper.initActivity(this);
		super.onCreate(savedInstanceState);
	}

}
