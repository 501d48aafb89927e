/*
 * Passes a finished feeds request to the owning loader with false as the first handleResponse
 * argument, unlike the fetch, page and refresh listeners.
 */
package com.jalletia.community;

import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.FeedsResponse;

class FeedsMoreListener extends Listeners.SimpleFetchListener<FeedsResponse> {
	final MyCommunityFeedListLoader loader;

	FeedsMoreListener(MyCommunityFeedListLoader loader) {
		this.loader = loader;
	}

	@Override
	public void onComplete(FeedsResponse response) {
		handleResponse(response);
	}
	
	public void handleResponse(FeedsResponse response) {
		loader.handleResponse(false, response);
	}
}
