package com.jalletia.qmqz.weapon;

import android.os.Bundle;

import com.jalletia.activity.MyPageTabSubActiity;
import com.jalletia.qmqz.R;
import com.jalletia.util.AppUtil;
import com.jalletia.video.AipaiSearchListView;

public class PageTabVideoActivity extends MyPageTabSubActiity {
	public PageTabVideoActivity() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Bundle bundles=getIntent().getExtras();
		// The id extra is passed straight to the video search.
		String id=bundles.getString(AppUtil.getString2(R.string.id));
		AipaiSearchListView video=new AipaiSearchListView(this);
		video.search(id);
		setContentView(video);
	}

}
