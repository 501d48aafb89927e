/*
 * Appends one further page of users, fetched by NextPageUserPresenter.loadMoreData, to the view's
 * list and redraws it.
 */
package com.umeng.comm.ui.actions;

import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.UsersResponse;

class NextPageUserListener extends Listeners.SimpleFetchListener {
    final NextPageUserPresenter presenter;

    NextPageUserListener(NextPageUserPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete(Object response) {
        handleResponse((UsersResponse) response);
    }

    public void handleResponse(UsersResponse response) {
        presenter.view.hideLoading();
        // The url is stored before the error check, so even an error response replaces it; an
        // empty url makes the next loadMoreData stop.
        presenter.pageUrl = response.nextPageUrl;

        if (presenter.checkResponseError(response)) {
            return;
        }
        presenter.view.getUsers().addAll(response.result);
        presenter.view.refreshView();
    }
}
