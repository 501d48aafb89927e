/*
 * Shows an Aipai search result list loaded from the address passed under the url extra key.
 */
package com.jalletia.video;

import android.os.Bundle;

import com.jalletia.activity.MyPageTabSubActiity;
import com.jalletia.util.AppUtil;
import com.jalletia.util.R;

public class APVideoPageSubTabActivity extends MyPageTabSubActiity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		String url = getIntent().getStringExtra(AppUtil.getString2(R.string.url));
		
		AipaiSearchListView list = new AipaiSearchListView(this);
		list.reload(url);
		setContentView(list);
	}
}
