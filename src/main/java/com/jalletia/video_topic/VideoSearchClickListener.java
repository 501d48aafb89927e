/*
 * On confirm, opens SKVideoSearchActivity with a fixed title, the trimmed search text and the
 * keyword given when this listener was built.
 */
package com.jalletia.video_topic;

import com.jalletia.util.MyEditText;

class VideoSearchClickListener implements MyEditText.ConfirmListener {
	final VideoSearchEditText searchView;		
	private final String keyword;
	
	VideoSearchClickListener(VideoSearchEditText searchView, String keyword){
		this.searchView = searchView;	
		this.keyword = keyword;
	}

	@Override
	public void onConfirm() {		
		SKVideoSearchActivity.start(this.searchView.getContext(), "视频搜索", 
				this.searchView.getEditText().getText().trim(), keyword);
	}
}
