/*
 * Passes a received bitmap to the owner's fragment, but only when that fragment is a
 * UserSettingFragment. In every other case the bitmap is dropped.
 */
package com.jalletia.community;

import android.graphics.Bitmap;

import com.umeng.comm.ui.fragments.UserSettingFragment;

class AvatarBitmapCallback implements com.umeng.comm.ui.f.a.a_2 {
    final MyCommunityImageBrowser owner;

    AvatarBitmapCallback(MyCommunityImageBrowser owner) {
        this.owner = owner;
    }

    @Override
    public void a(Bitmap bitmap) {
        if (owner.fragment instanceof UserSettingFragment) {
            ((UserSettingFragment) owner.fragment).a(bitmap);
        }
    }
}
