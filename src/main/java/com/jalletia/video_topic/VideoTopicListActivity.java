/*
 * Base for list pages that show an image grid. onCreate reads the url extra, gets the grid adapter
 * from the subclass's initPageFrame, reloads it with that URL and makes it the content view.
 * buildArgs and start pack a title and URL into page arguments and launch a given activity class.
 */
package com.jalletia.video_topic;

import android.content.Context;
import android.os.Bundle;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.AppUtil;
import com.jalletia.util.R;

public abstract class VideoTopicListActivity extends MyPageActivity {
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String url = getIntent().getStringExtra(AppUtil.getString2(R.string.url));
		TopicImageGridAdapter adatper = initPageFrame();
		adatper.reload(url);
		setContentView(adatper);
	}

	public abstract TopicImageGridAdapter initPageFrame();

	/**
	 * The URL goes under the same url key that onCreate reads back.
	 */
	public static Bundle buildArgs(String title, String url) {
		Bundle bundle = MyPageActivity.createPageArgs(title);
		bundle.putString(AppUtil.getString2(R.string.url), url);
		return bundle;
	}
	
	public static void start(Context context, Class<?> clazz, String title, String url) {
		AppUtil.startActivity2(context, clazz, buildArgs(title, url));
	}
}
