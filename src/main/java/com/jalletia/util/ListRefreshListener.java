/*
 * Answers a MyListView refresh by calling onLoadComplete(true) on the UrlListLoadder it wraps.
 */
package com.jalletia.util;

class ListRefreshListener implements MyListView.OnRefreshListener{
	final UrlListLoadder  loader;

	ListRefreshListener(final UrlListLoadder loader) {
		this.loader = loader;
	}

	@Override
	public void onRefresh() {
		loader.onLoadComplete(true);
	}
	
}
