/*
 * Loads the next comment page when the list view fires its refresh event.
 */
package com.jalletia.umeng;

import com.jalletia.util.MyListView;

class ListLoadMoreListener implements MyListView.OnRefreshListener {
	final UMCmtListLoadder owner;
	
	ListLoadMoreListener(UMCmtListLoadder owner){
		this.owner = owner;
	}
	
	@Override
	public void onRefresh() {
		owner.loadPage();
	}
}
