/*
 * Handles each later album page: on success it stores the server's next-page URL for the following
 * request and forwards the images to AlbumPresenter.
 */
package com.umeng.comm.ui.actions;

import android.text.TextUtils;

import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.AlbumResponse;

class AlbumNextPageListener extends Listeners.SimpleFetchListener {
    final AlbumPresenter presenter;

    AlbumNextPageListener(AlbumPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete(Object t) {
        handleNextPageResponse((AlbumResponse) t);
    }

    public void handleNextPageResponse(AlbumResponse response) {
        if (response.errCode == 0) {
            // Unlike the first-page listener, this always overwrites the URL, so an empty value
            // ends paging through hasNextPage.
            presenter.nextPageUrl = response.nextPageUrl;
            // The literal text "null" becomes an empty string, so hasNextPage reports no further
            // page.
            if (!TextUtils.isEmpty(presenter.nextPageUrl)
                    && "null".equals(presenter.nextPageUrl)) {
                presenter.nextPageUrl = "";
            }
            presenter.handleAlbumResponse(response);
        }
    }
}
