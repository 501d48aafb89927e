/*
 * Opens the follow list for the user bound to a user-center content view, matching
 * FansListClickListener except for the title and the FOLLOW type; logged-out taps show a toast
 * instead.
 */
package com.jalletia.community;

import android.view.View;

import com.jalletia.util.ToastUtil;

class FollowListClickListener implements View.OnClickListener {
    final MyCommunityUserCenterActivity.UserCenterLoaderView.UserCenterContentView item;

    FollowListClickListener(MyCommunityUserCenterActivity.UserCenterLoaderView.UserCenterContentView item) {
        this.item = item;
    }

    /**
     * 关注列表界面
     */
    public void onClick(View paramView) {
        if (!this.item.loggedIn) {
            ToastUtil.showShort(item.getContext(), "小伙伴你还没登录呢");
        } else if (this.item.user != null) {
            MyCommunityFindUserActivity
                    .start(item.getContext()
                            , "关注列表"
                            , this.item.user.id
                            , MyCommunityFindUserActivity.FindUserType.FOLLOW);
        }
    }
}
