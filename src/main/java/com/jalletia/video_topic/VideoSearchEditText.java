/*
 * Search bar with no in-place result list; startSearch attaches a listener that carries the given
 * keyword to the search activity.
 */
package com.jalletia.video_topic;

import android.content.Context;

import com.jalletia.util.MyEditText;

public class VideoSearchEditText  extends MyEditText.EditTextContainer{
	public VideoSearchEditText(Context context) {
		super(context);
	}	
	
	public void startSearch(String keyword){
		this.showWithConfirm("视频搜索", null, new VideoSearchClickListener(this, keyword));
	}

}
