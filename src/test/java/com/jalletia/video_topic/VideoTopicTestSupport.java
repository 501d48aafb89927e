package com.jalletia.video_topic;

import com.jalletia.topic.TopicTestSupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.jalletia.base.AppHelper;

import org.robolectric.Robolectric;

/** A current activity (the helpers read resources through it), the local web sites, waiting. */
class VideoTopicTestSupport extends TopicTestSupport {
	/**
	 * Builds a new activity on each call, so no test reuses another's current activity.
	 */
	static Activity host() {
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		AppHelper.setActivity(host);
		return host;
	}

	/** Starts the screen that the activity asked for last. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T next(Activity from) throws Exception {
		// getNextStartedActivity removes the intent it returns, so each started screen is built
		// once. When nothing was started the intent is null and this throws.
		Intent intent = shadowOf(from).getNextStartedActivity();
		Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

}
