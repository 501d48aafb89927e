/*
 * Runs follow and unfollow requests through the SDK one at a time: requesting is set here and
 * cleared by FollowUserListener or UnfollowUserListener when the response arrives, and those
 * listeners report to callback.
 */
package com.jalletia.community;

import android.content.Context;

import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.beans.CommUser;

public class FollowManager {
    public interface FollowCallback {
        void onFollowResult(boolean success);
        void onUnfollowResult(boolean success);
    }

    // Context用来显示Toast
    Context context;
    // 是否正在请求中，避免重复调用
    boolean requesting = false;
    // 用于关注和取消关注
    CommunitySDK sdk;
    // 用于回调结果
    FollowCallback callback;

    public FollowManager(CommunitySDK sdk, Context context, FollowCallback callback){
        this.sdk = sdk;
        this.context = context;
        this.callback = callback;
    }

    public void follow(CommUser user){
        // A follow or unfollow made while either kind is pending is dropped with no callback.
        if(!requesting){
            requesting = true;
            sdk.followUser(user, new FollowUserListener(this, user));
        }
    }

    public void unfollow(CommUser user){
        if(!requesting){
            requesting = true;
            sdk.cancelFollowUser(user, new UnfollowUserListener(this, user));
        }
    }
}
