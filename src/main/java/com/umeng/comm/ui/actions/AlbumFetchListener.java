/*
 * Handles the first album fetch for AlbumPresenter: on success it records the next-page URL once,
 * clears the presenter's loading flag and passes the response on for display.
 */
package com.umeng.comm.ui.actions;

import android.text.TextUtils;

import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.AlbumResponse;

/**
 * 获取相册回调
 */
class AlbumFetchListener implements Listeners.FetchListener {
    final AlbumPresenter presenter;

    AlbumFetchListener(AlbumPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onComplete(Object t) {
        // The result is assumed to be an AlbumResponse; any other type throws ClassCastException
        // here.
        handleAlbumsFetched((AlbumResponse) t);
    }

    public void handleAlbumsFetched(AlbumResponse response) {
        if (response.errCode == 0) {
            // The URL is taken only while none is stored and loading is still true, so a repeated
            // first-page result cannot overwrite a URL already set by paging.
            if (TextUtils.isEmpty(presenter.nextPageUrl) && presenter.loading.get()) {
                presenter.nextPageUrl = response.nextPageUrl;
                presenter.loading.set(false);
            }
            // Display still runs when the URL was left alone; a non-zero errCode skips display
            // entirely.
            presenter.handleAlbumResponse(response);
        }
    }

}
