/*
 * Base activity that shows a topic list: the subclass builds the adapter in initPageFrame, which
 * is reloaded with the url extra and then becomes the content view. The static helpers pack a
 * title and url into the page arguments and start a chosen activity class with them.
 */
package com.jalletia.topic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.AppUtil;
import com.jalletia.util.R;

public abstract class TopicListActivity extends MyPageActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		String url = intent.getStringExtra(AppUtil.getString2(R.string.url));
		
		TopicListAdapter adapter = initPageFrame();
		adapter.reload(url);
		setContentView(adapter);
	}
	
	public static Bundle buildTopicListArgs(String title,
			String url) {
		Bundle bundle = MyPageActivity.createPageArgs(title);
		bundle.putString(AppUtil.getString2(R.string.url), url);
		return bundle;
	}

	public abstract TopicListAdapter initPageFrame();
	
	public static void startTopicList(Context context, String title, String url, Class<?> cls) {
		AppUtil.startActivity2(context, cls, buildTopicListArgs(title, url));
	}
}
