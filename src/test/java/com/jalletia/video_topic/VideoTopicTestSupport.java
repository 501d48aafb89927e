package com.jalletia.video_topic;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.jalletia.base.AppHelper;
import com.jalletia.stub.StaticWebServer;

import java.nio.file.Files;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;

/** A current activity (the helpers read resources through it), the local web sites, waiting. */
class VideoTopicTestSupport {
	static Activity host() {
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		AppHelper.setActivity(host);
		return host;
	}

	static StaticWebServer web() throws Exception {
		return StaticWebServer.start(Files.createTempDirectory("web").toFile());
	}

	/** Starts the screen that the activity asked for last. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T next(Activity from) throws Exception {
		Intent intent = shadowOf(from).getNextStartedActivity();
		Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	static void await(Callable<Boolean> done) throws Exception {
		for (int i = 0; i < 200; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.call()) {
				return;
			}
			Thread.sleep(50);
		}
		throw new AssertionError("timed out");
	}

	static <T> T find(View root, Class<T> cls) {
		if (cls.isInstance(root)) {
			return cls.cast(root);
		}
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			T found = find(((ViewGroup) root).getChildAt(i), cls);
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
