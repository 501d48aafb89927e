/*
 * Passes a finished feeds fetch to the owning loader with true as the first handleResponse
 * argument. Nothing happens when the request starts.
 */
package com.jalletia.community;

import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.FeedsResponse;

class FeedsFetchListener implements Listeners.FetchListener<FeedsResponse> {
	final MyCommunityFeedListLoader loader;

	FeedsFetchListener(MyCommunityFeedListLoader loader) {
		this.loader = loader;
	}
	
	@Override
	public void onStart() {
	}

	@Override
	public void onComplete(FeedsResponse response) {
		handleResponse(response);
	}
	
	public void handleResponse(FeedsResponse response) {
		loader.handleResponse(true, response);
	}
}
