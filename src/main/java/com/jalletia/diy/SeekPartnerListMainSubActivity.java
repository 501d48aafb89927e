/*
 * Same partner list screen, but it runs ActivityHelper.initActivity on itself before the parent's
 * onCreate builds the page.
 */
package com.jalletia.diy;

import android.os.Bundle;

import com.jalletia.activity.ActivityHelper;

public class SeekPartnerListMainSubActivity extends SeekPartnerListActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityHelper.initActivity(this);
		super.onCreate(savedInstanceState);
	}
}
