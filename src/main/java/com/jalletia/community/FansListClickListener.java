/*
 * Opens the fans list for the user bound to a user-center content view, or shows a not-logged-in
 * toast when that view's loggedIn flag is false.
 */
package com.jalletia.community;

import android.view.View;

import com.jalletia.util.ToastUtil;

class FansListClickListener implements View.OnClickListener {
    final MyCommunityUserCenterActivity.UserCenterLoaderView.UserCenterContentView item;

    FansListClickListener(MyCommunityUserCenterActivity.UserCenterLoaderView.UserCenterContentView item) {
        this.item = item;
    }

    /**
     * 粉丝列表
     */
    public void onClick(View paramView) {
        if (!this.item.loggedIn) {
            ToastUtil.showShort(item.getContext(), "小伙伴你还没登录呢");
        } else if (this.item.user != null) {
            MyCommunityFindUserActivity.start(item.getContext()
                    , "粉丝列表"
                    , this.item.user.id
                    , MyCommunityFindUserActivity.FindUserType.FANS);
        }
    }
}
