/*
 * Passes a finished feeds request to the owning loader with true as the first handleResponse
 * argument. The start callback does nothing.
 */
package com.jalletia.community;

import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.FeedsResponse;

class FeedsLoadMoreListener extends Listeners.SimpleFetchListener<FeedsResponse> {
	final MyCommunityFeedListLoader loader;

	FeedsLoadMoreListener(MyCommunityFeedListLoader loader) {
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
