package com.jalletia.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.jalletia.base.AppHelper;
import com.jalletia.stub.StaticWebServer;
import com.jalletia.util.AppUtil;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.MyListView;
import com.jalletia.util.R;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoSearchActivityTest {
	static final String API = "http://api.video.example";

	@After
	public void closeDatabase() {
		MyDBManager.closeDatabase();
	}

	static String video(String vid, String title, String image) {
		return String.format("{\"vid\":\"%s\",\"title\":\"%s\",\"totaltime\":\"125000\",\"times\":7,\"mimg\":\"%s\",\"bimg\":\"\",\"save_time\":\"1400000000\"}",
				vid, title, image);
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

	StaticWebServer web;

	@After
	public void stopWeb() {
		if (web != null) {
			web.stop();
		}
	}

	/** Searches through the video API; three results, one without a usable image. */
	VideoListView search() throws Exception {
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		AppHelper.setActivity(host);
		// MyDBManager fixed its file path when it loaded, perhaps in an earlier test's folder.
		Field path = MyDBManager.class.getDeclaredField("dbFilePath");
		path.setAccessible(true);
		path.set(null, host.getFilesDir().getAbsolutePath().replace("files", "...") + File.separator + "...");
		Field dir = MyDBManager.class.getDeclaredField("dataDirPath");
		dir.setAccessible(true);
		dir.set(null, null);
		MyDBManager.initDatabase(host, "pic", new ArrayList<AppUtil.StringPair>());
		web = StaticWebServer.start(Files.createTempDirectory("web").toFile());
		web.put(API + "/video/search.json", "{\"total\":3,\"0\":" + video("a1", "第一段", "http://img.example/1.jpg")
				+ ",\"1\":" + video("b2", "无图", "http:///2.jpg") + ",\"2\":" + video("c3", "第三段", "http://img.example/3.jpg") + "}");
		VideoSearchActivity.startSearch(host, new VideoSearchView.VideoSearchParams("M4A1"));
		Intent search = shadowOf(host).getNextStartedActivity();
		VideoSearchActivity activity = Robolectric.buildActivity(VideoSearchActivity.class, search).setup().get();
		VideoListView list = find(activity.getWindow().getDecorView(), VideoListView.class);
		for (int i = 0; i < 200 && list.getItemCount() == 0; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		return list;
	}

	@Test
	public void listsTheFoundVideosAndPlaysTheTappedOne() throws Exception {
		VideoListView list = search();
		web.put(API + "/video/mobile.json", "{\"info\":{\"rfiles\":[{\"type\":\"vga\",\"url\":\"http://media.example/c3.mp4\"},"
				+ "{\"type\":\"qvga\",\"url\":\"http://media.example/c3_small.mp4\"}]}}");
		assertEquals(2, list.getItemCount());
		assertEquals("第三段", ((VideoApi.VideoInfo) list.getItemAt(1)).title);

		list.onItemClicked(null, null, 1, 1);
		Intent play = shadowOf((Activity) list.getContext()).getNextStartedActivity();
		assertEquals(VideoActivity.class.getName(), play.getComponent().getClassName());
		assertEquals("http://media.example/c3_small.mp4", play.getStringExtra(list.getContext().getString(R.string.url)));
	}

	@Test
	public void aStarredResultIsSavedAndListed() throws Exception {
		VideoListView list = search();
		shadowOf(Looper.getMainLooper()).idle();
		find(list, VideoSaveItem.class).performClick();

		LocalVideoLoader saved = new LocalVideoLoader(list.getContext());
		saved.startLoad("我的收藏", VideoActivity.class);
		MyListView savedList = find(saved, MyListView.class);
		for (int i = 0; i < 200 && savedList.getItemCount() == 0; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		assertEquals(1, savedList.getItemCount());
		assertEquals("第一段", ((VideoApi.VideoInfo) saved.getItem(0)).title);
	}
}
