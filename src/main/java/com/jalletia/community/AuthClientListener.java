/*
 * Takes the social service client callbacks during login. When the two-argument callback fires, it
 * calls service.a with a new UserInfoFetchListener. That listener carries the caller's
 * LoginListener and context, and it later reports the login result to that listener.
 */
package com.jalletia.community;

import android.content.Context;

import com.umeng.comm.core.login.LoginListener;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;

class AuthClientListener implements SocializeListeners.SocializeClientListener {
    final UmengLoginProvider owner;

    private final UMSocialService service;

    private final Context context;

    private final LoginListener listener;

    AuthClientListener(UmengLoginProvider owner, UMSocialService service, Context context, LoginListener listener) {
        this.owner = owner;
        this.service = service;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void a() {
    }

    @Override
    public void a(int status, com.umeng.socialize.bean.ar result) {
        // The status and result are not checked, so every outcome moves on to the next call.
        service.a(context, new UserInfoFetchListener(this, listener, context));
    }
}
