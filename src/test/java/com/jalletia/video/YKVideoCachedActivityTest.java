/*
 * Checks the two download screens built on YKVideoCachedActivity against the shared
 * DownloadManager singleton: its downloading map feeds YKVideoCachingActivity and its downloaded
 * map feeds YKVideoCachedActivity. Each test fills a map with add, opens the screen through open,
 * and then drives the screen's list, item views and buttons. setUp empties both maps first,
 * because the singleton keeps its entries from one test to the next.
 */
package com.jalletia.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.base.AppHelper;
import com.jalletia.topic.TopicList;
import com.jalletia.util.R;
import com.youku.service.download.DownloadInfo;
import com.youku.service.download.DownloadManager;

import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class YKVideoCachedActivityTest {
	/**
	 * The screens read and write this same instance, so the tests see their changes through it.
	 */
	DownloadManager downloads = DownloadManager.getInstance();

	@Before
	public void setUp() {
		// The app helpers need a current activity before any screen is built.
		AppHelper.setActivity(Robolectric.buildActivity(Activity.class).setup().get());
		downloads.getDownloadingData().clear();
		downloads.getDownloadedData().clear();
	}

	/**
	 * Builds an entry whose title is "t_" plus vid and whose task id and video id are both vid,
	 * keyed by vid; a second call with the same vid replaces the first entry.
	 */
	static void add(HashMap<String, DownloadInfo> map, String vid, long time, int state) {
		DownloadInfo info = new DownloadInfo();
		info.title = "t_" + vid;
		info.taskId = info.videoid = vid;
		info.createTime = time;
		info.state = state;
		map.put(vid, info);
	}

	<T extends YKVideoCachedActivity> T open(Class<T> cls) {
		// setup() runs the screen through create, start and resume, so its list is filled when
		// this returns.
		Intent intent = new Intent().putExtras(MyPageActivity.createPageArgs("downloads"));
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	@Test
	public void downloadsInProgressListNewestFirstPauseResumeAndCancel() {
		// XOLD is older (1000) and XNEW newer (2000), so newest-first order puts XNEW at index 0
		// and XOLD at index 1.
		add(downloads.getDownloadingData(), "XOLD", 1000L, 0);
		add(downloads.getDownloadingData(), "XNEW", 2000L, 3);
		YKVideoCachedActivity.YKVideoCachedView list = open(YKVideoCachingActivity.class).cachedView;
		assertEquals(2, list.getItemCount());
		assertEquals("t_XNEW", ((TopicList.TopicListItem) list.getItemAt(0)).title);

		// A running task shows its progress bar; a paused one its state button, which resumes it.
		YKVideoCachedActivity.CachedItemView running = (YKVideoCachedActivity.CachedItemView) list.createItemView(1, null, null);
		assertEquals(View.VISIBLE, running.progressBar.getVisibility());
		assertEquals(View.GONE, running.stateButton.getVisibility());
		// Index 0 is XNEW, the entry added with state 3.
		YKVideoCachedActivity.CachedItemView paused = (YKVideoCachedActivity.CachedItemView) list.createItemView(0, null, null);
		assertEquals(View.VISIBLE, paused.stateButton.getVisibility());
		paused.stateButton.performClick();
		// The click moves XNEW's state from 3 to 5 in the manager's map.
		assertEquals(5, downloads.getDownloadingData().get("XNEW").state);
		running.progressBar.performClick();
		// Clicking the running item's progress bar moves XOLD's state from 0 to 3.
		assertEquals(3, downloads.getDownloadingData().get("XOLD").state);

		// The action button of XOLD's row removes it from the list, so 2 items become 1 and only
		// XNEW is left.
		running.actionButton.performClick();
		assertEquals(1, list.getItemCount());
		assertTrue(downloads.getDownloadingData().containsKey("XNEW"));
	}

	@Test
	public void aFinishedDownloadPlaysFromTheDevice() {
		add(downloads.getDownloadedData(), "XDONE", 1000L, 1);
		YKVideoCachedActivity activity = open(YKVideoCachedActivity.class);
		activity.cachedView.onItemClicked(null, null, 0, 0);
		// The click posts its work to the main looper, so the looper must run before a started
		// intent can be read.
		shadowOf(Looper.getMainLooper()).idle();
		Intent play = shadowOf(activity).getNextStartedActivity();
		assertEquals(YKVideoPlayerActivity.class.getName(), play.getComponent().getClassName());
		// Extras are keyed by resource strings, so the keys are read through the activity.
		assertEquals("XDONE", play.getStringExtra(activity.getString(R.string.id)));
		assertTrue(play.getBooleanExtra(activity.getString(R.string.type), false));
	}
}
