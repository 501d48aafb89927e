/*
 * Generic activity that shows a layout chosen by the caller, either bare or inside a MyPage frame
 * with a title and a back button. start serializes a PageParam into the intent extras, and
 * onCreate reads it back under the same key. When the frame is used, onResume refreshes its ad.
 */
package com.jalletia.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jalletia.activity.MyActivity;

import java.io.Serializable;

public class PublicActivity extends MyActivity{
	
	public static class PageParam implements Serializable{		
		private static final long serialVersionUID = 1L;
		String title;
		boolean showFrame;
		int layoutId;
		public PageParam(String title, int layoutId, boolean showFrame){
			this.title = title;
			this.showFrame = showFrame;
			this.layoutId = layoutId;		
		}
		
	}
	
	
	static final String PARAM_KEY= "param";
	
	MyPage pageView = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// There is no null check, so the intent must carry a PageParam under PARAM_KEY, as start
		// provides.
		PageParam param = (PageParam)getIntent().getExtras().getSerializable(PARAM_KEY);
		if(param.showFrame){
			setContentView(R.layout.frame_page);
			pageView = (MyPage) findViewById(R.id.frame_page);
			pageView.titleView.setText(param.title);
			pageView.showBack();
			pageView.inflateContent(param.layoutId);
		}else{
			setContentView(param.layoutId);
		}
	}

	public static void start(Context context, PageParam param) {
		Bundle extras = new Bundle();		
		extras.putSerializable(PARAM_KEY, param);
		Intent intent = new Intent(context, PublicActivity.class);
		intent.putExtras(extras);
		context.startActivity(intent);
	}

	@Override
	protected void onResume() {
		if(pageView != null){
			pageView.refreshAd();
		}
		super.onResume();
	}
}
