/*
 * Finishes a logout. It shows a toast with the result and passes the status on to the
 * LoginListener with no user.
 */
package com.jalletia.community;

import android.content.Context;

import com.jalletia.util.ToastUtil;
import com.umeng.comm.core.login.LoginListener;
import com.umeng.socialize.controller.listener.SocializeListeners;

class LogoutClientListener implements SocializeListeners.SocializeClientListener {
    final UmengLoginProvider owner;

    private final Context context;

    private final LoginListener listener;

    LogoutClientListener(UmengLoginProvider owner, Context context, LoginListener listener) {
        this.owner = owner;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void a() {
    }

    @Override
    public void a(int i, com.umeng.socialize.bean.ar result) {
        // Only status 200 counts as success. For example, status 404 shows 退出失败, and the listener
        // gets onComplete(404, null).
        String resultDesc = i == 200 ? "成功" : "失败";
        ToastUtil.showShort(context, String.format("退出%s", resultDesc));
        listener.onComplete(i, null);
    }
}
