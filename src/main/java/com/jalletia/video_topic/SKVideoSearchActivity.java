/*
 * Search result screen. onCreate reads the url and type extras, builds a TopicSearchEditText with
 * its search bar, searches its topic list on the URL, sets the keyword, and runs the view's search
 * on the same URL before showing it.
 */
package com.jalletia.video_topic;

import android.content.Context;
import android.os.Bundle;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.AppUtil;
import com.jalletia.util.R;
import com.jalletia.util.TextUtil;
import com.jalletia.util.ToastUtil;

public class SKVideoSearchActivity extends MyPageActivity {
	SKVideoTopicListActivity.SearchResultLoader resultLoader;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String keyword = getIntent().getStringExtra(AppUtil.getString2(R.string.type));
		String url = getIntent().getStringExtra(AppUtil.getString2(R.string.url));
		TopicSearchEditText searchView = new TopicSearchEditText(this, true);
		searchView.initSearchBar();
		searchView.topicList.search(url);
		searchView.setKeyword(keyword);
		searchView.search(url);
		setContentView(searchView);
	}

	/**
	 * Packs the title, search URL and keyword into page arguments and opens this screen. A blank
	 * search URL shows a toast and opens nothing.
	 */
	public static void start(Context context, String title, String searchUrl, String keyword) {
        if (TextUtil.isBlank(searchUrl)) {
        	ToastUtil.show(context, "搜索内容不能为空哦");
        	return;
        }
		// The type extra carries the keyword, which onCreate reads back under the same key.
		Bundle params = MyPageActivity.createPageArgs(title);
		params.putString(AppUtil.getString2(R.string.url), searchUrl);
		params.putString(AppUtil.getString2(R.string.type), keyword);
		AppUtil.startActivity2(context, SKVideoSearchActivity.class, params);
	}
}
