/*
 * Opens a keyword list screen. buildArguments packs a title and a KeywordItem into page arguments.
 * onCreate reads that item back from the same extra, gives its keyword to the adapter a subclass
 * creates, and shows that adapter as the content view.
 */
package com.jalletia.video_topic;

import android.content.Context;
import android.os.Bundle;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.AppUtil;
import com.jalletia.util.R;

public abstract class SKVideoKeywordListActivity extends MyPageActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		KeywordAdapter.KeywordItem data = (KeywordAdapter.KeywordItem) getIntent().getSerializableExtra(AppUtil.getString2(R.string.activity_data));
		KeywordAdapter adapter = createAdapter();
		adapter.setKeyword(data.keyword);
		setContentView(adapter);
	}
	
	/**
	 * Subclasses supply the adapter, and onCreate calls this once each time it runs.
	 */
	public abstract KeywordAdapter createAdapter();
	
	public static Bundle buildArguments(Context context, String title, KeywordAdapter.KeywordItem data) {
		Bundle args = MyPageActivity.createPageArgs(title);
		args.putSerializable(AppUtil.getString2(R.string.activity_data), data);
		return args;
	}
}
