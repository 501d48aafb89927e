/*
 * Finishes the social login path begun by AuthClientListener. It turns the fetched data into a
 * CommUser and hands it to the waiting LoginListener.
 */
package com.jalletia.community;

import android.content.Context;

import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.login.LoginListener;
import com.umeng.socialize.controller.listener.SocializeListeners;

class UserInfoFetchListener implements SocializeListeners.FetchUserListener {

    final AuthClientListener owner;

    private final LoginListener listener;

    private final Context context;

    UserInfoFetchListener(AuthClientListener owner, LoginListener listener, Context context) {
        this.owner = owner;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void a() {
    }

    @Override
    public void a(int statusCode, com.umeng.socialize.bean.as response) {
        // A null response or a null c field reports status -1 with no user. Otherwise the user is
        // built from j.b(context) and response.c and reported with status 200.
        if (response != null && response.c != null) {
            CommUser user = owner.owner.buildUser(com.umeng.socialize.utils.j.b(context), response.c);
            listener.onComplete(200, user);
        } else {
            listener.onComplete(-1, null);
        }
    }
}
