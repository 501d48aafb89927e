/*
 * Pull-at-end handler: it asks the search view's loader for more results for the current keyword,
 * or shows a toast saying the list end was reached once the result list reports it is finished.
 */
package com.jalletia.video;

import com.jalletia.util.MyListView;
import com.jalletia.util.ToastUtil;

class ListEndListener implements MyListView.OnRefreshListener {
	final VideoSearchView owner;

	ListEndListener(VideoSearchView owner) {
		this.owner = owner;
	}

	@Override
	public void onRefresh() {
		if(!owner.resultAdapter.isFinished())
			owner.loader.loadUrl(owner.params.keyword);
		else
			ToastUtil.show(owner.loader.getContext(), "已是列表尾部了...");
	}

}
