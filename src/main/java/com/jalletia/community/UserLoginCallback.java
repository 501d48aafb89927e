/*
 * Once login succeeds, reads the SDK's logged-in user through the owning view's activity and binds
 * it to that content view.
 */
package com.jalletia.community;

import com.umeng.comm.core.beans.CommUser;

class UserLoginCallback implements CommunityHelper.LoginCallback {
    final LoginToggleClickListener parent;

    UserLoginCallback(LoginToggleClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onLoggedIn() {
        // 获得登录的用户的信息
        CommUser user = parent.owner.loaderView.activity.communitySDK.getConfig().loginedUser;
        parent.owner.bind(user);
    }
}
