/*
 * Handles the result of saving the user's edited profile. It shows the loading state around the
 * request, and on success stores the user as the logged-in user, updates the profile view and
 * broadcasts the change.
 */
package com.umeng.comm.ui.actions;

import com.umeng.comm.core.beans.CommConfig;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.Response;
import com.umeng.comm.ui.utils.CommUserHelper;

/**
 * 用户修改个人信息回调监听器
 */
class ProfileSaveListener implements Listeners.CommListener {
    final UserProfileActivityPresenter outer;
    final CommUser user;

    ProfileSaveListener(UserProfileActivityPresenter outer, CommUser user) {
        this.outer = outer;
        this.user = user;
    }

    @Override
    public void onStart() {
        outer.view.setLoading(true);
    }

    @Override
    public void onComplete(Object t) {
        handleSaveResponse((Response) t);
    }

    public void handleSaveResponse(Response response) {
        outer.view.setLoading(false);
        outer.showResultMessage(response);
        if (response.errCode == 0) {
            // The global logged-in user is replaced before updateProfile and the broadcast, so
            // both see the edited user.
            CommConfig.getConfig().loginedUser = user;
            outer.updateProfile(response, user);
            // 个人信息修改成功后需要广播出去
            CommUserHelper.notifyUserUpdated(outer.context, user);
        } else {
            outer.showResultMessage(response);
        }

    }

}
