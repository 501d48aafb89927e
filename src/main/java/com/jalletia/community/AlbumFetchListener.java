/*
 * Passes a finished album fetch to the owning album view by calling its handleResponse with true
 * as the first argument.
 */
package com.jalletia.community;

import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.AlbumResponse;

class AlbumFetchListener implements Listeners.FetchListener<AlbumResponse> {

    final MyCommunityUserAlbumActivity.AlbumLoaderView owner;

    AlbumFetchListener(MyCommunityUserAlbumActivity.AlbumLoaderView owner) {
        this.owner = owner;
    }

    /**
     * Nothing is shown or changed when the request starts.
     */
    @Override
    public void onStart() {
    }

    @Override
    public void onComplete(AlbumResponse response) {
        handleResponse(response);
    }

    public void handleResponse(AlbumResponse response) {
        owner.handleResponse(true, response);
    }
}
