/*
 * Screen that reads a list URL from the launching intent's extras under the url string key, loads
 * it into an MFSearchTopicListAdapter with reload, and shows that adapter as its content.
 */
package com.jalletia.qmqz.topic;

import android.os.Bundle;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.qmqz.R;
import com.jalletia.util.AppUtil;

public class MFSearchTopicListActivity extends MyPageActivity {
	public MFSearchTopicListActivity() {
	}
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Bundle bundles=getIntent().getExtras();
		String url=bundles.getString(AppUtil.getString2(R.string.url));
		
		MFSearchTopicListAdapter adapter=new MFSearchTopicListAdapter(this);
		adapter.reload(url);
		setContentView(adapter);
	}
}
