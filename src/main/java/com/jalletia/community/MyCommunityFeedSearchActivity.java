/*
 * Hosts a feed search screen whose content is an edit-text container paired with a
 * SearchFeedLoader; the container shows its hint together with that loader and registers a
 * SearchTextListener for the typed text.
 */
package com.jalletia.community;

import android.content.Context;
import android.os.Bundle;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.MyEditText;

public class MyCommunityFeedSearchActivity extends MyPageActivity {

	class SearchInputView extends MyEditText.EditTextContainer {
		final MyCommunityFeedSearchActivity activity = MyCommunityFeedSearchActivity.this;

		MyCommunityFeedListLoader feedLoader = new SearchFeedLoader(this,
				MyCommunityFeedSearchActivity.this);

		public SearchInputView(Context context) {
			super(context);
			showWithHint("请输入话题的内容", feedLoader);
			setTextCallback(new SearchTextListener(this));
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new SearchInputView(this));
	}

	int selectedIndex = -1;

}
