/*
 * Checks the video screens against local pages and JSON. search() points MyDBManager at this
 * test's folder, serves three API results and opens VideoSearchActivity, and the first two tests
 * tap or star its rows. The other tests use host() to set a plain activity and start the server.
 * Each then follows one source from a list or an id to the stream or page that the player screen
 * loads, with play() building the started player and waiting for its stream. Both @After hooks run
 * after each test: one closes the database, the other stops the server if one was started.
 */
package com.jalletia.video;

import static com.jalletia.topic.TopicTestSupport.find;
import static com.jalletia.topic.TopicTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.jalletia.base.AppHelper;
import com.jalletia.stub.StaticWebServer;
import com.jalletia.util.AppUtil;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.MyListView;
import com.jalletia.util.R;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class VideoSearchActivityTest {
	/**
	 * Base address of the video API; the search and mobile JSON are both served under it.
	 */
	static final String API = "http://api.video.example";

	@After
	public void closeDatabase() {
		MyDBManager.closeDatabase();
	}

	static String video(String vid, String title, String image) {
		// Each result carries the fields the list reads; only vid, title and image differ between
		// results.
		return String.format("{\"vid\":\"%s\",\"title\":\"%s\",\"totaltime\":\"125000\",\"times\":7,\"mimg\":\"%s\",\"bimg\":\"\",\"save_time\":\"1400000000\"}",
				vid, title, image);
	}

	StaticWebServer web;

	@After
	public void stopWeb() {
		// web stays null if a test fails before host() or search() starts the server.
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
		// The new path is built from this test's files folder, so the database file sits in the
		// current sandbox.
		path.set(null, host.getFilesDir().getAbsolutePath().replace("files", "...") + File.separator + "...");
		// dataDirPath is reset as well, so initDatabase does not open the database in an earlier
		// folder.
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
		// Polls up to 200 times at 50 ms, about ten seconds in all, running main-thread posts each
		// round until a row appears.
		for (int i = 0; i < 200 && list.getItemCount() == 0; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		return list;
	}

	@Test
	public void listsTheFoundVideosAndPlaysTheTappedOne() throws Exception {
		VideoListView list = search();
		// Registered after the search but before the tap, because the player's address comes from
		// this mobile JSON.
		web.put(API + "/video/mobile.json", "{\"info\":{\"rfiles\":[{\"type\":\"vga\",\"url\":\"http://media.example/c3.mp4\"},"
				+ "{\"type\":\"qvga\",\"url\":\"http://media.example/c3_small.mp4\"}]}}");
		assertEquals(2, list.getItemCount());
		assertEquals("第三段", ((VideoApi.VideoInfo) list.getItemAt(1)).title);

		// Taps row 1, which is 第三段 with vid c3.
		list.onItemClicked(null, null, 1, 1);
		Intent play = shadowOf((Activity) list.getContext()).getNextStartedActivity();
		assertEquals(VideoActivity.class.getName(), play.getComponent().getClassName());
		// Of the two files in the JSON, the qvga one is the address passed to the player.
		assertEquals("http://media.example/c3_small.mp4", play.getStringExtra(list.getContext().getString(R.string.url)));
	}

	@Test
	public void aStarredResultIsSavedAndListed() throws Exception {
		VideoListView list = search();
		// Runs pending posts so the rows' save items are laid out before one is tapped.
		shadowOf(Looper.getMainLooper()).idle();
		// Stars the first row, 第一段, which saves it to the database.
		find(list, VideoSaveItem.class).performClick();

		LocalVideoLoader saved = new LocalVideoLoader(list.getContext());
		// Loads the saved list from the same database. A single entry shows that only the tapped
		// row was saved.
		saved.startLoad("我的收藏", VideoActivity.class);
		MyListView savedList = find(saved, MyListView.class);
		for (int i = 0; i < 200 && savedList.getItemCount() == 0; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		assertEquals(1, savedList.getItemCount());
		assertEquals("第一段", ((VideoApi.VideoInfo) saved.getItem(0)).title);
	}

	Activity host() throws Exception {
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		AppHelper.setActivity(host);
		// Each caller gets its own temporary folder for the server.
		web = StaticWebServer.start(Files.createTempDirectory("web").toFile());
		return host;
	}

	/** Starts the screen the activity asked for and waits until its player has a stream. */
	static ShadowVideoView play(Activity from) throws Exception {
		Intent intent = shadowOf(from).getNextStartedActivity();
		@SuppressWarnings("unchecked")
		Class<VideoActivity> cls = (Class<VideoActivity>) Class.forName(intent.getComponent().getClassName());
		VideoActivity player = Robolectric.buildActivity(cls, intent).setup().get();
		ShadowVideoView video = shadowOf(player.videoView);
		// The stream may be resolved asynchronously, so this waits for the video view to receive a
		// URI.
		await(() -> video.getVideoURIString() != null);
		return video;
	}

	@Test
	public void anAipaiResultPlaysTheStreamNamedInItsPage() throws Exception {
		Activity host = host();
		// A search result page with one clip. Its em text is kept as the duration.
		web.put("http://so.aipai.com/search_key-M4A1_type-card_sort-relat_wn-2.html", "<div class=\"mod_svlist\"><ul><li><img src=\"http://img.example/1.jpg\">"
				+ "<h5><a href=\"http://so.aipai.com/c1/abc.html\">A clip</a></h5><p class=\"info\"><em>-03:10</em></p></li></ul></div>");
		web.put("http://so.aipai.com/c1/abc.html", "<script>var p = {flashvars: "
				+ URLEncoder.encode("{\"baseURL\":\"http:\\/\\/media.example\\/v\\/\",\"flvFileName\":\"abc.flv\"", "UTF-8") + "};</script>");
		AipaiSearchListView list = new AipaiSearchListView(host);
		list.search("M4A1");
		await(() -> find(list, MyListView.class).getItemCount() == 1);
		assertEquals("-03:10", ((VideoApi.VideoInfo) list.getItem(0)).duration);

		list.onItemClick(null, null, 0, 0);
		assertEquals("http://media.example/v/abc.flv", play(host).getVideoURIString());
	}

	@Test
	public void aTencentVideoPlaysTheAddressItsIdResolvesTo() throws Exception {
		Activity host = host();
		// The id t1 goes into the geturl query, and the url element in the XML reply becomes the
		// stream.
		web.put("http://vv.video.qq.com/geturl?vid=t1", "<root><vd><vi><url>http://media.example/t1.mp4</url></vi></vd></root>");
		VideoActivity.startVideo(host, TXVideoActivity.class, "t1");
		assertEquals("http://media.example/t1.mp4", play(host).getVideoURIString());
	}

	@Test
	public void aBaiduResultOpensItsPageInTheWebPlayer() throws Exception {
		Activity host = host();
		web.put("http://v.baidu.com/v?word=cs&fr=video&pn=0", "{\"data\":[{\"isZt\":0,\"url\":\"\\/link?id=1\",\"ti\":\"\\u7b2c\\u4e00\",\"pic\":\"\",\"duration\":\"01:00\"},"
				+ "{\"isZt\":0,\"url\":\"http:\\/\\/v.example\\/2.html\",\"ti\":\"B\",\"pic\":\"\",\"duration\":\"02:00\"}],\"dispNum\":\"2\"}");
		BaiduVideoLoader list = new BaiduVideoLoader(host);
		list.search("cs");
		await(() -> find(list, MyListView.class).getItemCount() == 2);
		assertEquals("第一", ((VideoApi.VideoInfo) list.getItem(0)).title);

		list.onItemClick(null, null, 0, 0);
		Intent intent = shadowOf(host).getNextStartedActivity();
		WebVideoActivity page = Robolectric.buildActivity(WebVideoActivity.class, intent).setup().get();
		// The relative /link?id=1 is joined with the host, and page=videoMultiNeed is appended.
		assertEquals("http://v.baidu.com/link?id=1&page=videoMultiNeed", shadowOf(page.webView).getLastLoadedUrl());
	}

	@Test
	public void theAipaiSearchBarAddsTheChosenFiltersToTheTypedWords() throws Exception {
		Activity host = host();
		// The bar's fixed word and the typed word are joined with an ideographic space and then
		// URL-encoded.
		String words = "http://so.aipai.com/search_key-" + URLEncoder.encode("GAME　M4A1", "UTF-8");
		String item = "<div class=\"mod_svlist\"><ul><li><img src=\"\"><h5><a href=\"http://so.aipai.com/c1/%s.html\">%s</a></h5><p class=\"info\"></p></li></ul></div>";
		// The default search fetches the sort-new page. The filters below change the query to
		// sort-click with a one-week time limit. Each page holds one item with a different title,
		// so the title shows which page was fetched.
		web.put(words + "_type-card_sort-new_wn-2.html", String.format(item, "new", "New"));
		web.put(words + "_type-card_sort-click_timeLimit-week__wn-2.html", String.format(item, "hot", "Hot"));
		VideoSearchBar bar = new VideoSearchBar(host, "GAME", null);
		bar.getEditText().setText("M4A1");
		bar.findViewById(R.id.edit_ok).performClick();
		MyListView list = find(bar.loader, MyListView.class);
		await(() -> list.getItemCount() == 1);
		assertEquals("New", ((VideoApi.VideoInfo) list.getItemAt(0)).title);

		ArrayList<AppUtil.StringPair> filters = new ArrayList<AppUtil.StringPair>();
		filters.add(new AppUtil.StringPair("time", "本周"));
		filters.add(new AppUtil.StringPair("type", "最热"));
		// The filters 本周 for time and 最热 for type switch the query to the second page registered
		// above.
		new SearchFilterListener(bar).onMenuFilter(null, filters);
		// Waits for the title to change, because the item count stays at 1 across the two
		// searches.
		await(() -> list.getItemCount() == 1 && "Hot".equals(((VideoApi.VideoInfo) list.getItemAt(0)).title));
		assertEquals("Hot", ((VideoApi.VideoInfo) list.getItemAt(0)).title);
	}
}
