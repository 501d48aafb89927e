/*
 * Confirm handler for the album search view. It trims the entered text and searches with it, or
 * shows a toast instead of searching when the trimmed text is blank.
 */
package com.jalletia.video_topic;

import com.jalletia.util.MyEditText;
import com.jalletia.util.TextUtil;
import com.jalletia.util.ToastUtil;

class ZhuanJiSearchClickListener implements MyEditText.ConfirmListener {
	final SKZhuanJiListActivity.AlbumSearchView listView;

	ZhuanJiSearchClickListener(SKZhuanJiListActivity.AlbumSearchView listView){
		this.listView = listView;
	}

	@Override
	public void onConfirm() {	
		String key = this.listView.getEditText().getText().trim();
		if (TextUtil.isBlank(key)) {
			ToastUtil.show(this.listView.getContext(), "搜索内容不能为空哦");
		}
		else this.listView.search(key);	
	}
}
