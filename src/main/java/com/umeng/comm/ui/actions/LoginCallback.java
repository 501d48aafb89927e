/*
 * Login callback for UserProfileActivityPresenter: it shows a loading state while the request
 * runs, and on success records the login, opens the guide screen and finishes the current
 * activity. The result message is shown for every response.
 */
package com.umeng.comm.ui.actions;

import android.content.Intent;

import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.LoginResponse;
import com.umeng.comm.core.utils.LoginHelper;
import com.umeng.comm.ui.activities.GuideActivity;

class LoginCallback implements Listeners.FetchListener {
    final UserProfileActivityPresenter outer;
    final CommUser user;

    LoginCallback(UserProfileActivityPresenter outer, CommUser user) {
        this.outer = outer;
        this.user = user;
    }

    @Override
    public void onComplete(Object t) {
        handleLoginResponse((LoginResponse) t);
    }

    @Override
    public void onStart() {
        outer.view.setLoading(true);
    }

    public void handleLoginResponse(LoginResponse response) {
        // Loading is cleared before the code is checked, so it is turned off for every response.
        outer.view.setLoading(false);

        // 登录成功
        if (response.errCode == 0) {
            LoginHelper.loginSuccess(outer.context, response.result, user.source);
            // 转到新手引导界面
            Intent intent = new Intent(outer.context, GuideActivity.class);
            outer.context.startActivity(intent);
            // context is used as an activity here, since finish is called on it after the guide
            // screen starts.
            outer.context.finish();
        }
        outer.showResultMessage(response);
    }
}
