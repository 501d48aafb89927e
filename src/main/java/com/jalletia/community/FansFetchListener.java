/*
 * Passes a finished fans fetch to the owning user list view with true as the first handleResponse
 * argument.
 */
package com.jalletia.community;

import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.FansResponse;

class FansFetchListener implements Listeners.FetchListener<FansResponse> {

    final MyCommunityFindUserActivity.UserListLoaderView owner;

    FansFetchListener(MyCommunityFindUserActivity.UserListLoaderView owner) {
        this.owner = owner;
    }

    /**
     * Nothing is shown or changed when the request starts.
     */
    @Override
    public void onStart() {
    }

    @Override
    public void onComplete(FansResponse response) {
        handleResponse(response);
    }

    public void handleResponse(FansResponse response) {
        owner.handleResponse(true, response);
    }
}
