/*
 * Passes a finished album fetch to the owning album view with false as the first handleResponse
 * argument, where AlbumFetchListener passes true.
 */
package com.jalletia.community;

import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.AlbumResponse;

class AlbumMoreListener extends Listeners.SimpleFetchListener<AlbumResponse> {

    final MyCommunityUserAlbumActivity.AlbumLoaderView owner;

    AlbumMoreListener(MyCommunityUserAlbumActivity.AlbumLoaderView owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete(AlbumResponse response) {
        handleResponse(response);
    }

    public void handleResponse(AlbumResponse response) {
        owner.handleResponse(false, response);
    }
}
