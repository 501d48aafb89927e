/*
 * Sends like and unlike requests for one feed and keeps that feed's local like data in step with
 * the replies. like and unlike set the pending flag and give the request to the SDK together with
 * a listener. LikeRequestListener and UnlikeRequestListener clear the flag, call addLocalLike or
 * removeMyLike on success, and report through the optional LikeCallback. While a request is
 * pending, further like or unlike calls are dropped and no callback fires.
 */
package com.jalletia.community;

import android.content.Context;

import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.beans.CommConfig;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.beans.Like;

import java.util.Iterator;

/**
 * 帖子点赞、或取消赞管理器
 */
public class FeedLikeManager {

    Context context;

    FeedItem feed;

    LikeCallback callback = null;

    CommunitySDK sdk;

    /**
     * True from the moment a request is sent until its listener handles the reply. Only those
     * listeners clear it.
     */
    boolean pending = false;

    public FeedLikeManager(CommunitySDK sdk, Context context, FeedItem item, LikeCallback callback) {
        this.context = context;
        this.feed = item;
        this.callback = callback;
        this.sdk = sdk;
    }

    /**
     * 执行赞帖子的操作
     */
    public void like() {
        if (!this.pending) {
            this.pending = true;
            LikeRequestListener listener = new LikeRequestListener(this);
            this.sdk.postLike(feed.id, listener);
        }
    }

    /**
     * 赞请求执行成功后，修改本地数据
     */
    final void addLocalLike(String likeId) {
        Like like = new Like();
        // A logged-in user must be set in the config. The new Like records that user as creator,
        // so findMyLikeId and removeMyLike can match it later.
        CommUser user = CommConfig.getConfig().loginedUser;
        like.id = likeId;
        like.creator = user;
        feed.likes.add(like);
        feed.isLiked = true;
        feed.likeCount += 1;
    }

    // 取消赞操作

    /**
     * 执行取消赞操作
     */
    public void unlike() {
        if (!this.pending) {
            this.pending = true;
            UnlikeRequestListener listener = new UnlikeRequestListener(this);
            this.sdk.postUnLike(feed.id, listener);
        }
    }

    /**
     * 寻找自己赞的id
     */
    public String findMyLikeId() {
        String myId = CommConfig.getConfig().loginedUser.id;
        String uid = null;
        String likeId = null;
        // Returns the id of the first like whose creator id equals the logged-in user's id. It
        // returns null when there is no match or the list is empty. Every like checked needs a
        // creator with a non-null id.
        for (Like like : feed.likes) {
            uid = like.creator.id;
            if (uid.equals(myId)) {
                likeId = like.id;
                break;
            }
        }
        return likeId;
    }

    /**
     * 请求执行成功后，删除本地的赞数据
     */
    final void removeMyLike() {
        String myId = CommConfig.getConfig().loginedUser.id;
        String uid = null;
        for (Iterator<Like> it = feed.likes.iterator(); it.hasNext();) {
            uid = it.next().creator.id;
            if (uid.equals(myId)) {
                it.remove();
                break;
            }
        }
    }

    /**
     * 点赞或取消赞的回调
     */
    public interface LikeCallback {

        /**
         * 取消赞结果回调
         */
        void onUnlikeResult(boolean result);

        /**
         * 点赞结果回调
         */
        void onLikeResult(boolean result);
    }
}
