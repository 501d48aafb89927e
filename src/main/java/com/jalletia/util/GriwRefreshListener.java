/*
 * Answers a MyListView refresh by calling onLoadComplete(true) on the UrlGriwLoadder it wraps.
 */
package com.jalletia.util;

class GriwRefreshListener implements MyListView.OnRefreshListener{
	final UrlGriwLoadder  loader;

	GriwRefreshListener(final UrlGriwLoadder loader) {
		this.loader = loader;
	}

	@Override
	public void onRefresh() {
		loader.onLoadComplete(true);
	}
	
}
