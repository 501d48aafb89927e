/*
 * Finishes a follow request from FollowManager: it clears the manager's requesting flag, shows a
 * toast, sets the user's isFollowed and reports the outcome through the manager's callback.
 */
package com.jalletia.community;

import com.jalletia.util.R;
import com.jalletia.util.ToastUtil;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.Response;

class FollowUserListener extends Listeners.SimpleFetchListener<Response> {
    final FollowManager manager;
    private final CommUser user;
    FollowUserListener(FollowManager manager, CommUser user){
        this.manager = manager;
        this.user = user;
    }

    // 回调用户的关注情况
    public void onComplete(Response paramFollowResponse) {
        handleFollowResponse(paramFollowResponse);
    }

    public void handleFollowResponse(Response paramFollowResponse) {
        // Cleared before any branch, so even a failed request frees FollowManager for the next
        // call.
        manager.requesting = false;
        if (paramFollowResponse.errCode == 0) {
            ToastUtil.showShortResource(manager.context, R.string.umeng_comm_follow_user_success);
            user.isFollowed = true;
            manager.callback.onFollowResult(true);
        } else if (paramFollowResponse.errCode == 10007) {
            ToastUtil.showShortResource(manager.context, R.string.umeng_comm_user_has_focused);
            user.isFollowed = true;
            manager.callback.onFollowResult(true);
        } else {
            ToastUtil.showShortResource(manager.context, R.string.umeng_comm_follow_user_failed);
            user.isFollowed = false;
            manager.callback.onFollowResult(false);
        }
    }
}
