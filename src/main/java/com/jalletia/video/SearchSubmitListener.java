/*
 * Confirm handler for the search input. It copies the typed text into the search parameters as the
 * keyword, resets the result adapter to page 0, and loads that keyword through the view's loader.
 */
package com.jalletia.video;

import com.jalletia.util.MyEditText;

class SearchSubmitListener implements MyEditText.ConfirmListener {
	final VideoSearchView searchView;
	
	SearchSubmitListener(VideoSearchView videoSearchView) {
		super();
		this.searchView = videoSearchView;
	}

	@Override
	public void onConfirm() {
		searchView.params.keyword = searchView.searchInput.getText();
		// The page is reset before loading so that results of a new keyword count from the first
		// page.
		searchView.resultAdapter.page = 0;
		searchView.loader.loadUrl(searchView.params.keyword);
	}

}
