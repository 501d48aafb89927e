package com.umeng.comm.ui.actions;

import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.UsersResponse;

/**
 * Handles a further page of user search results requested by SearchPresenter.loadNextPage, and
 * clears the loading flag that method set.
 */
class SearchNextPageListener extends Listeners.SimpleFetchListener {
    final SearchPresenter presenter;

    SearchNextPageListener(SearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete(Object response) {
        handleResponse((UsersResponse) response);
    }

    public void handleResponse(UsersResponse response) {
        presenter.view.hideLoading();
        // The url is stored before the error check, so when it comes back empty the next
        // loadNextPage call shows the load-over message instead of fetching.
        presenter.nextPageUrl = response.nextPageUrl;

        // On an error loading is reset as well, so later loadNextPage calls can try again.
        if (presenter.view.checkResponseError(response)) {
            presenter.loading = false;
            return;
        }
        // Users are appended after those already shown rather than replacing them.
        presenter.view.getUsers().addAll(response.result);
        presenter.view.refreshView();
        presenter.loading = false;
    }

}
