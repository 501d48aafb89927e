/*
 * Passes a bitmap from the SDK's callback on to the user-setting fragment held by
 * MyCommunityUserSettingActivity.
 */
package com.jalletia.community;

import android.graphics.Bitmap;

import com.umeng.comm.ui.fragments.UserSettingFragment;

/**
 * 头像图片的回调，交给用户设置界面
 */
class AvatarSettingListener implements com.umeng.comm.ui.f.a.a_2 {
    final MyCommunityUserSettingActivity activity;
    AvatarSettingListener(MyCommunityUserSettingActivity activity){
        this.activity = activity;
    }

    @Override
    public void a(Bitmap paramBitmap) {
        // The bitmap is dropped unless the activity's current fragment is a UserSettingFragment.
        if ((this.activity.fragment instanceof UserSettingFragment)) {
            ((UserSettingFragment) this.activity.fragment).a(paramBitmap);
        }
    }
}
