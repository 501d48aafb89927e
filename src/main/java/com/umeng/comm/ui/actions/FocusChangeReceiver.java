/*
 * Reacts to follow and unfollow broadcasts by setting the "is_focused" flag of the matching user
 * in the adapter's user list and refreshing that list. Users not in the list are ignored.
 */
package com.umeng.comm.ui.actions;

import android.content.Intent;

import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.ui.utils.CommUserHelper;

import java.util.List;

class FocusChangeReceiver extends CommUserHelper.ActionReceiver {
    final AlbumListAdapter presenter;

    FocusChangeReceiver(AlbumListAdapter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleAction(Intent intent) {
        CommUserHelper.UserActionType actionType = getActionType(intent);
        CommUser user = getUser(intent);
        List<CommUser> userList = presenter.userList.getUsers();
        // indexOf depends on CommUser equality; a user missing from the list gives -1, and nothing
        // changes.
        int index = userList.indexOf(user);
        if (index >= 0) {
            // 关注其他用户
            if (actionType == CommUserHelper.UserActionType.TYPE_USER_FOLLOW) {
                userList.get(index).extraData.putBoolean("is_focused", true);
            } else if (actionType == CommUserHelper.UserActionType.TYPE_USER_CANCEL_FOLLOW) {
                userList.get(index).extraData.putBoolean("is_focused", false);
            }
            // The refresh runs for any action type once the user is found, even when no flag was
            // changed.
            presenter.userList.refresh();
        }
    }

}
