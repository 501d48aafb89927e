/*
 * Passes a finished fans fetch to the owning user list view with false as the first handleResponse
 * argument, where the fetch and refresh listeners pass true.
 */
package com.jalletia.community;

import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.FansResponse;

class FansLoadMoreListener extends Listeners.SimpleFetchListener<FansResponse> {

    final MyCommunityFindUserActivity.UserListLoaderView owner;

    FansLoadMoreListener(MyCommunityFindUserActivity.UserListLoaderView owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete(FansResponse response) {
        handleResponse(response);
    }

    public void handleResponse(FansResponse response) {
        owner.handleResponse(false, response);
    }
}
