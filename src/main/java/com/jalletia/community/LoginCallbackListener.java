/*
 * Takes the SDK's login result for CommunityHelper.loginIfNeeded and calls the LoginCallback only
 * on success.
 */
package com.jalletia.community;

import android.content.Context;

import com.jalletia.util.ToastUtil;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.login.LoginListener;

class LoginCallbackListener implements com.umeng.comm.core.login.LoginListener {
    private final Context context;
    private final CommunityHelper.LoginCallback callback;
    LoginCallbackListener(Context context, CommunityHelper.LoginCallback callback){
        this.context = context;
        this.callback = callback;
    }

    public void onStart() {}

    // 设置登录信息
    public void onComplete(int errCode, CommUser user) {
        int status = CommunityHelper.handleErrorCode(context, "帐号登录失败", errCode);
        // handleErrorCode has already shown a toast, so stop here to avoid a second one.
        if(status > 0) return;

        // Reached by success codes and unknown codes alike; success also needs a non-null user,
        // and anything else gets the generic failure toast.
        if((errCode == 0 || errCode == 200) && user != null){
            callback.onLoggedIn();
        }else{
            ToastUtil.showShort(context, "帐号登录失败");
        }
    }
}
