/*
 * Replaces the feed half of the search results with the feeds returned for SearchPresenter.search.
 * The view's list is cleared first, so a new search never mixes with the previous one. The
 * response's next page url goes into presenter.pageUrl, not the nextPageUrl that user paging
 * reads.
 */
package com.umeng.comm.ui.actions;

import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.FeedsResponse;

import java.util.List;

class SearchFeedsListener extends Listeners.SimpleFetchListener {

    final SearchPresenter presenter;

    SearchFeedsListener(SearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete(Object response) {
        handleResponse((FeedsResponse) response);
    }

    public void handleResponse(FeedsResponse response) {
        List<FeedItem> feeds = response.result;
        presenter.view.getFeeds().clear();
        
        // result must be non-null; an empty result leaves the list cleared and shows the
        // empty-feed state.
        if(feeds.size() == 0) {
            // have no results
           presenter.view.showFeedEmpty();
           presenter.view.refreshView();
        }else {
        	// add search data to the feed list
        	presenter.view.getFeeds().addAll(feeds);
        	presenter.view.refreshView();
        	presenter.view.showFeeds();
        }
        
        presenter.pageUrl = response.nextPageUrl;
    }
}
