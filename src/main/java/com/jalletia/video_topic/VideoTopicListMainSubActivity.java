/*
 * List page that runs ActivityHelper.initPageActivity on itself before the parent onCreate does
 * its setup.
 */
package com.jalletia.video_topic;

import android.os.Bundle;

import com.jalletia.activity.ActivityHelper;

public abstract class VideoTopicListMainSubActivity extends VideoTopicListActivity {
	protected void onCreate(Bundle savedInstanceState) {
		ActivityHelper.initPageActivity(this);
		super.onCreate(savedInstanceState);
	}
}
