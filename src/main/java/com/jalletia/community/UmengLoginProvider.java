/*
 * Plugs social platform login into the community SDK's Loginable interface. login branches on
 * com.umeng.socialize.utils.j.c. When that returns true, the shared social service goes through
 * UmengUtils.ensureAuthorized, and AuthClientListener and then UserInfoFetchListener produce the
 * user. Otherwise the platform page opens and LoginResultListener reports the user. Both paths
 * build the user with buildUser. isLogined compares the uid saved through saveSocialUid with the
 * customField of the SDK's logged-in user.
 */
package com.jalletia.community;

import android.content.Context;

import com.jalletia.umeng.UMUserPlatformActivity;
import com.jalletia.umeng.UmengUtils;
import com.jalletia.util.PrefsUtil;
import com.jalletia.util.TextUtil;
import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.impl.CommunityFactory;
import com.umeng.comm.core.login.LoginListener;
import com.umeng.comm.core.login.Loginable;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMSocialService;

/**
 * 用自定义的登录接口实现友盟社会化平台的登录功能
 */
public class UmengLoginProvider implements Loginable {
    @Override
    public void login(final Context context, final LoginListener listener) {
        // 判断是否登录社会化平台
        if (com.umeng.socialize.utils.j.c(context)) {
            final UMSocialService service = UMUserPlatformActivity.getSocialService();
            UmengUtils.ensureAuthorized(service, context, new AuthClientListener(this, service, context, listener));
        } else {
            // 打开登录页
            UMUserPlatformActivity.openPlatformPage(context, new LoginResultListener(this, listener));
        }

    }
    
    /**
     * id and customField both take platform.f(), so isLogined can later match the saved uid
     * against customField. Gender is set only for MALE and FEMALE and is left at its default for
     * any other value.
     */
    CommUser buildUser(SHARE_MEDIA media, com.umeng.socialize.bean.ap platform) {
        CommUser user = new CommUser();
        user.id = platform.f();
        user.customField = platform.f();	// 设置友盟uid，以后判断是否已经登录友盟用
        user.name = platform.c();
        user.source = UMUserPlatformActivity.toSource(media);
        user.iconUrl = platform.e();
        switch (platform.d()) {
            case MALE:
                user.gender = CommUser.Gender.MALE;
                break;
            case FEMALE:
                user.gender = CommUser.Gender.FEMALE;
                break;
            default:
                break;
        }
        return user;
    }

    @Override
    public void logout(Context context, LoginListener listener) {
        UMUserPlatformActivity.fetchLoginUser(context, new LogoutClientListener(this, context, listener));
    }

    @Override
    public boolean isLogined(Context context) {
        boolean logined = false;
        String socialUid = getSavedSocialUid();		// 返回已经保存的友盟uid
        CommunitySDK sdk = CommunityFactory.getCommSDK(context);
        if (sdk.getConfig() != null) {
            CommUser user = sdk.getConfig().loginedUser;
            // All of these must hold: the j.c check passes, a user is logged in, and the saved uid
            // is not blank and equals that user's customField. For example, a saved u1 with
            // customField u1 gives true, and a blank saved uid gives false.
            if (com.umeng.socialize.utils.j.c(context) && user != null && !TextUtil.isBlank(socialUid)
                    && socialUid.equals(user.customField)) {
                logined = true;
            }
        }
        return logined;
    }
    
    public static void saveSocialUid(String uid) {
    	PrefsUtil.putString("um_social_uid", uid);
    }
    
    public static String getSavedSocialUid() {
    	return PrefsUtil.getString("um_social_uid", "");
    }
}
