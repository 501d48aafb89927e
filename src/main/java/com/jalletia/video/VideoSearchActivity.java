/*
 * A search page that reads its parameters from intent extras and shows them in a VideoSearchView;
 * startSearch and createSubPageArgs build those extras.
 */
package com.jalletia.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jalletia.activity.ActivityHelper;
import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.R;

public class VideoSearchActivity extends MyPageActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Extras must be present; both builders below always set them.
		Bundle args = getIntent().getExtras();
		if(args.getBoolean(EXTRA_IS_MAIN_SUB_PAGE)){
			ActivityHelper.initActivity(this);
		}
		super.onCreate(savedInstanceState);

		VideoSearchView.VideoSearchParams params = (VideoSearchView.VideoSearchParams) args
				.getSerializable(EXTRA_SEARCH_KEY);

		VideoSearchView view = new VideoSearchView(this);
		view.setSearchParams(params);
		setContentView(view);
	}

	public static final String EXTRA_SEARCH_KEY = "search_key";
	public static final String EXTRA_IS_MAIN_SUB_PAGE = "is_main_sub_page";

	public static void startSearch(Context context, VideoSearchView.VideoSearchParams params) {
		Intent it = new Intent(context, VideoSearchActivity.class);
		// With CLEAR_TOP, an instance already in the task is brought up and anything above it is
		// closed.
		it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		Bundle bundle = createPageArgs(R.string.video_online);
		bundle.putSerializable(EXTRA_SEARCH_KEY, params);
		bundle.putBoolean(EXTRA_IS_MAIN_SUB_PAGE, false);
		it.putExtras(bundle);
		context.startActivity(it);
	}


	public static Bundle createSubPageArgs(String title, VideoSearchView.VideoSearchParams params) {
		Bundle bundle = createPageArgs(title);
		bundle.putSerializable(VideoSearchActivity.EXTRA_SEARCH_KEY, params);
		// Unlike startSearch, this marks the page as a main sub page, which makes onCreate call
		// ActivityHelper.initActivity.
		bundle.putBoolean(VideoSearchActivity.EXTRA_IS_MAIN_SUB_PAGE, true);
		return bundle;
	}}
