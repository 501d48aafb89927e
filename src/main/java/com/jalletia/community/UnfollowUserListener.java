/*
 * Finishes an unfollow request from FollowManager: it clears the requesting flag, shows a toast,
 * sets the user's isFollowed and reports through the manager callback's onUnfollowResult.
 */
package com.jalletia.community;

import com.jalletia.util.R;
import com.jalletia.util.ToastUtil;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.Response;

class UnfollowUserListener extends Listeners.SimpleFetchListener<Response> {
    final FollowManager manager;
    private final CommUser user;
    UnfollowUserListener(FollowManager manager, CommUser user){
        this.manager = manager;
        this.user = user;
    }

    public void onComplete(Response response) {
        handleUnfollowResponse(response);
    }

    public void handleUnfollowResponse(Response response) {
        // Cleared before any branch, so a failure still lets the next follow or unfollow start.
        manager.requesting = false;
        if (response.errCode == 0) {
            ToastUtil.showShortResource(manager.context, R.string.umeng_comm_follow_cancel_success);
            user.isFollowed = false;
            manager.callback.onUnfollowResult(true);
        } else if (response.errCode == 110000) {
            ToastUtil.showShortResource(manager.context, R.string.umeng_comm_user_has_not_focused);
            user.isFollowed = false;
            manager.callback.onUnfollowResult(true);
        } else {
            // Any other code keeps the user marked followed and reports false.
            ToastUtil.showShortResource(manager.context, R.string.umeng_comm_follow_user_failed);
            user.isFollowed = true;
            manager.callback.onUnfollowResult(false);
        }
    }
}
