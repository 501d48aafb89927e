/*
 * Sets UserProfilePresenter's view state from a fetched user list: true when the list has entries
 * and false when it is null or empty, provided the activity is still alive.
 */
package com.umeng.comm.ui.actions;

import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.utils.CommonUtils;

import java.util.List;

class UserListListener extends Listeners.SimpleFetchListener {
    final UserProfilePresenter presenter;

    UserListListener(UserProfilePresenter presenter) {
        this.presenter = presenter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onComplete(Object t) {
        handleUserListResponse((List<CommUser>) t);
    }

    public void handleUserListResponse(List<CommUser> users) {
        // The check keeps a response that arrives late from touching a screen that
        // CommonUtils.isActivityAlive reports as gone.
        if (CommonUtils.isActivityAlive(presenter.context)) {
            if (!CommonUtils.isListEmpty(users)) {
                presenter.view.setState(true);
            } else {
                presenter.view.setState(false);
            }
        }
    }
}
