/*
 * Tab page that shows SKVideoTopicListActivity's search-result grid. It reloads that loader with
 * the url extra of the launching intent and uses the loader as the content view.
 */
package com.jalletia.video_topic;

import android.os.Bundle;

import com.jalletia.activity.MyPageTabSubActiity;
import com.jalletia.util.AppUtil;
import com.jalletia.util.R;

public class SKVideoTopicListTabActivity extends MyPageTabSubActiity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String url = getIntent().getStringExtra(AppUtil.getString2(R.string.url));
		SKVideoTopicListActivity.SearchResultLoader loader = new SKVideoTopicListActivity.SearchResultLoader(this);
		loader.reload(url);
		setContentView(loader);
	}
}
