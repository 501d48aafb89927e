/*
 * Routes taps on user-center entries by substring of the tapped label: topics and favourites open
 * MyCommunityActivity with a feed type, personal info opens MyCommunityUserSettingActivity for a
 * result, the album entry opens the album screen, and the reply and posted-comment entries open
 * the comment list with the matching type. A logged-out tap only shows a toast, and with no user
 * bound nothing happens.
 */
package com.jalletia.community;

import android.os.Bundle;

import com.jalletia.util.AppUtil;
import com.jalletia.util.R;
import com.jalletia.util.ToastUtil;

class UserInfoTypeListener implements MyCommunityUserInfoTypeView.OnTypeClickListener {
    final MyCommunityUserCenterActivity.UserCenterLoaderView.UserCenterContentView item;

    UserInfoTypeListener(MyCommunityUserCenterActivity.UserCenterLoaderView.UserCenterContentView item) {
        this.item = item;
    }

    @Override
    public void onTypeClick(String type) {
        if (!this.item.loggedIn) {
            ToastUtil.showShort(item.getContext(), "小伙伴你还没登录呢");
        } else if (this.item.user != null) {
            // Labels are matched with contains, so the order of these checks decides which screen
            // opens for a label holding several keys.
            if (type.contains("我的话题")) {// 我的话题
                MyCommunityActivity.start(item.getContext(), MyCommunityActivity.class,
                        "我的话题列表", MyCommunityFeedListLoader.FeedFindType.TIME_LINE, this.item.user.id);
            } else{
                // This check stands alone: the album chain below is still tested for the same
                // label, so a label matching both opens two screens.
                if (type.contains("个人信息")) {// 个人信息设置
                    Bundle bundle = new Bundle();
                    bundle.putString("type_class", "com.umeng.comm.ui.fragments.UserSettingFragment");
                    bundle.putString("user_setting", "");
                    // 转到MyCommunityUserSettingActivity中
                    AppUtil.startActivityForResult(item.loaderView.activity, MyCommunityUserSettingActivity.class, bundle, 1);
                }
                if(type.contains("我的相册")){
                    Bundle bundle = MyCommunityUserAlbumActivity.createPageArgs("我的相册列表");
                    bundle.putString(AppUtil.getString2(R.string.id),item.user.id);
                    AppUtil.startActivity2(item.getContext(), MyCommunityUserAlbumActivity.class, bundle);
                }else if(!type.contains("喜欢话题")){
                    if(type.contains("我的收藏")){
                        // Favourites pass an empty id instead of the user's id.
                        MyCommunityActivity.start(item.getContext(), MyCommunityActivity.class,
                                "我的收藏列表", MyCommunityFeedListLoader.FeedFindType.FAVOURITE, "");
                    }else if(type.contains("谁回复我")){
                        Bundle bundle = MyCommunityUserCommentListActivity.createPageArgs("谁回复我列表");
                        // REPLY_COMMENT here and POSTED_COMMENT below are, with the title, the
                        // only difference between the two comment-list launches.
                        bundle.putSerializable(AppUtil.getString2(R.string.type), MyCommunityUserCommentListActivity.UserCommentType.REPLY_COMMENT);
                        AppUtil.startActivity2(item.getContext(), MyCommunityUserCommentListActivity.class, bundle);
                    }else if(type.contains("我的评论")){
                        Bundle bundle = MyCommunityUserCommentListActivity.createPageArgs("我的评论列表");
                        bundle.putSerializable(AppUtil.getString2(R.string.type), MyCommunityUserCommentListActivity.UserCommentType.POSTED_COMMENT);
                        AppUtil.startActivity2(item.getContext(), MyCommunityUserCommentListActivity.class, bundle);
                    }
                }
            }
        }
    }
}
