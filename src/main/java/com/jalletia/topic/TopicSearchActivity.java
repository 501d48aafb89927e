/*
 * Search screen that pairs a text box with a result list: onCreate runs the first search for the
 * keyword from the intent and shows the box with the adapter, and each confirm in the box searches
 * again through SearchTextListener. Subclasses supply SearchResultList, whose buildSearchUrl turns
 * a keyword into the URL the list reloads.
 */
package com.jalletia.topic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.AppUtil;
import com.jalletia.util.MyEditText;
import com.jalletia.util.R;

public abstract class TopicSearchActivity extends MyPageActivity {
	public static abstract class SearchResultList extends TopicListAdapter {
		public SearchResultList(Context context) {
			super(context);
		}

		/**
		 * Set from the intent's type extra, which startSearch fills with its hint argument;
		 * searchFor does not read it.
		 */
		String keyword;

		public void setKeyword(String keyword) {
			this.keyword = keyword;
		}

		public String getKeyword() {
			return keyword;
		}

		public void searchFor(String keyword) {
			reload(buildSearchUrl(keyword));
		}

		public abstract String buildSearchUrl(String keyword);
	}

	MyEditText.EditTextContainer searchBox;
	SearchResultList adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		// The type extra holds the hint and the url extra the keyword, matching startSearch.
		String title = intent.getStringExtra(AppUtil.getString2(R.string.type));
		String keyword = intent.getStringExtra(AppUtil.getString2(R.string.url));

		adapter = initPageFrame();
		adapter.setKeyword(title);
		// The first search starts before the box is built, with the keyword from the intent.
		adapter.searchFor(keyword);

		searchBox = new MyEditText.EditTextContainer(this);
		searchBox.setMainViewFirst();
		searchBox.getEditText().setText(keyword);
		setContentView(searchBox);
		searchBox.showWithConfirm("搜索攻略", adapter, new SearchTextListener(this));
	}

	/**
	 * 子类需要实现一个SearchResultList的扩展，实现SearchResultList中的抽象方法
	 */
	public abstract SearchResultList initPageFrame();

	public static void startSearch(Context context, Class<? extends TopicSearchActivity> clazz,
			String title, String hint, String keyword) {

		Bundle bundle = MyPageActivity.createPageArgs(title);
		bundle.putString(AppUtil.getString2(R.string.type), hint);
		bundle.putString(AppUtil.getString2(R.string.url), keyword);
		AppUtil.startActivity2(context, clazz, bundle);
	}

	/**
	 * Builds a box with no list whose confirm goes to TopicSearchClickListener, given the box,
	 * context and activity class; the variant below adds the hint and uses
	 * KeywordSearchClickListener.
	 */
	public static MyEditText.EditTextContainer createSearchBox(final Context context, String title, final Class<? extends TopicSearchActivity> clazz) {
		MyEditText.EditTextContainer searchEdit = new MyEditText.EditTextContainer(context);
		searchEdit.showWithConfirm(title, null, new TopicSearchClickListener(searchEdit, context, clazz));

		return searchEdit;
	}

	public static MyEditText.EditTextContainer createSearchBoxWithType(final Context context, String title, final Class<? extends TopicSearchActivity> clazz, String hint) {
		MyEditText.EditTextContainer searchEdit = new MyEditText.EditTextContainer(context);
		searchEdit.showWithConfirm(title, null, new KeywordSearchClickListener(searchEdit, context, clazz, hint));

		return searchEdit;
	}
}
