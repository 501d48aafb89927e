/*
 * Runs ActivityInit on this activity before the base onCreate, so that setup happens before the
 * grid is built and loaded.
 */
package com.jalletia.video_topic;

import android.os.Bundle;

public abstract class VideoTopicGridMainSubActivity extends VideoTopicGridActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		com.jalletia.activity.ActivityInit.apply(this);
		super.onCreate(savedInstanceState);
	}
}
