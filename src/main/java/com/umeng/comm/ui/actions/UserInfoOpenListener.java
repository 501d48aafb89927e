/*
 * Runs after a login request from FeedDetailPresenter. On success it opens the user info screen
 * for the given user, or for the logged-in user when none was given, and passes typeClass along.
 * Code 40000 ends with no message, and other failures show a login-failed toast.
 */
package com.umeng.comm.ui.actions;

import android.content.Intent;

import com.umeng.comm.core.beans.CommConfig;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.LoginResponse;
import com.umeng.comm.core.utils.ToastMsg;
import com.umeng.comm.ui.activities.UserInfoActivity;

/**
 * 打开用户信息页回调监听器
 */
class UserInfoOpenListener extends Listeners.SimpleFetchListener {

    final FeedDetailPresenter presenter;
    final CommUser user;
    final String typeClass;

    UserInfoOpenListener(FeedDetailPresenter presenter, CommUser user, String typeClass) {
        this.presenter = presenter;
        this.user = user;
        this.typeClass = typeClass;
    }

    @Override
    public void onComplete(Object t) {
        handleLoginResponse((LoginResponse) t);
    }

    /**
     * 处理登录的请求结果
     * 
     */
    public void handleLoginResponse(LoginResponse response) {

        if (response.errCode == 0) {
            Intent intent = new Intent(presenter.context, UserInfoActivity.class);
            // A null user opens the current user's own page, read from CommConfig when the
            // response arrives.
            if (user == null) {
                intent.putExtra("user", CommConfig.getConfig().loginedUser);
            } else {
                intent.putExtra("user", user);
            }
            // UserInfoActivity receives the user under "user" and typeClass under "type_class".
            intent.putExtra("type_class", typeClass);
            presenter.context.startActivity(intent);
        } else if (response.errCode == 40000) {
            // 错误码40000时不做提示
        } else {
            ToastMsg.showShortMsgByResName(presenter.context, "umeng_comm_login_failed");
        }

    }
}
