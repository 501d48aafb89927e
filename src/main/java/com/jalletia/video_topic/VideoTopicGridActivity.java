/*
 * Opens a page that loads a topic grid from a URL passed in the intent extras. createArguments and
 * start store the title and URL under the same key that onCreate reads back.
 */
package com.jalletia.video_topic;

import android.content.Context;
import android.os.Bundle;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.R;
import com.jalletia.util.AppUtil;

public abstract class VideoTopicGridActivity extends MyPageActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// This reads the extra stored by createArguments, and it is null if the activity was
		// started without one.
		String url = getIntent().getStringExtra(AppUtil.getString2(R.string.url));
		TopicGridView gridView = createGridView();
		gridView.load(url);
		setContentView(gridView);
	}

	public abstract TopicGridView createGridView();
	
	public static Bundle createArguments(String title, String url)
	{
		Bundle args = MyPageActivity.createPageArgs(title);
		args.putString(AppUtil.getString2(R.string.url), url);
		return args;
	}
	public static void start(Context context, Class<?> cls, String title, String url)
	{
		AppUtil.startActivity2(context, cls, createArguments(title, url));
	}
}
