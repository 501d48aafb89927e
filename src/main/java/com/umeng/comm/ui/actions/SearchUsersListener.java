/*
 * Fills the user half of the search results from SearchPresenter.search. The view's users are
 * cleared, the empty or list state is chosen by result size, and the list is handed to
 * updateUsers.
 */
package com.umeng.comm.ui.actions;

import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.UsersResponse;

import java.util.List;

class SearchUsersListener extends Listeners.SimpleFetchListener {

    final SearchPresenter presenter;

    SearchUsersListener(SearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete(Object response) {
        handleResponse((UsersResponse) response);
    }

    public void handleResponse(UsersResponse response) {
        List<CommUser> users = response.result;
        presenter.view.getUsers().clear();

        // result must be non-null; size 0 shows the empty-user state, yet updateUsers is still
        // called with the empty list.
        if (users.size() == 0) {
            presenter.view.showUserEmpty();
        } else {
            presenter.view.showUsers();
        }
        presenter.view.updateUsers(users);
        // The user response's next page url is what loadNextPage fetches.
        presenter.nextPageUrl = response.nextPageUrl;
    }

}
