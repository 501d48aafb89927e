/*
 * When the platform page returns a result, reports a login to the LoginListener. The status is
 * always 200, and the CommUser comes from UmengLoginProvider.buildUser using the media and
 * platform data.
 */
package com.jalletia.community;

import com.jalletia.umeng.UMUserPlatformActivity;
import com.umeng.comm.core.login.LoginListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class LoginResultListener implements UMUserPlatformActivity.OnPlatformResult {

    final UmengLoginProvider owner;

    private final LoginListener listener;

    LoginResultListener(UmengLoginProvider owner, LoginListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onResult(SHARE_MEDIA media, com.umeng.socialize.bean.ap platform) {
        listener.onComplete(200, owner.buildUser(media, platform));
    }
}
