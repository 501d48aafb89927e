/*
 * Handles the reply to an unlike request sent by FeedLikeManager. It updates the feed and reports
 * the outcome to the optional callback.
 */
package com.jalletia.community;

import com.jalletia.util.AppUtil;
import com.jalletia.util.R;
import com.jalletia.util.ToastUtil;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.SimpleResponse;

class UnlikeRequestListener extends Listeners.SimpleFetchListener<SimpleResponse> {

    final FeedLikeManager owner;

    UnlikeRequestListener(FeedLikeManager outerClass) {
        owner = outerClass;
    }

    @Override
    public void onComplete(SimpleResponse response) {
        handleResponse(response);
    }

    public void handleResponse(SimpleResponse response) {
        owner.pending = false;
        if (response.errCode == 10011) {
            // 返回10011说明用户不可用，给个提示
            ToastUtil.showShort(owner.context, AppUtil.getString2(R.string.umeng_comm_user_unusable));
            if (owner.callback != null) {
                owner.callback.onUnlikeResult(false);
            }
            return;
        }
        // Any nonzero code other than 10011 leaves the feed unchanged and reports failure with a
        // toast.
        if (response.errCode != 0) {
            ToastUtil.showShort(owner.context, AppUtil.getString2(R.string.operator_failed));
            if (owner.callback != null) {

                owner.callback.onUnlikeResult(false);
            }
        } else {
            // Only errCode 0 changes local data. isLiked becomes false, likeCount drops by one
            // (for example 5 to 4), and the first like by the logged-in user is removed.
            owner.feed.isLiked = false;
            owner.feed.likeCount -= 1;
            owner.removeMyLike();
            if (owner.callback != null) {
                owner.callback.onUnlikeResult(true);
            }
        }
    }
}
