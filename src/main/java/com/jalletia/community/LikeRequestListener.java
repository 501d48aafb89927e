/*
 * Handles the reply to a like request sent by FeedLikeManager. It updates the feed and reports the
 * outcome to the optional callback.
 */
package com.jalletia.community;

import android.text.TextUtils;

import com.jalletia.util.AppUtil;
import com.jalletia.util.R;
import com.jalletia.util.ToastUtil;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.SimpleResponse;

class LikeRequestListener extends Listeners.SimpleFetchListener<SimpleResponse> {

    final FeedLikeManager owner;

    LikeRequestListener(FeedLikeManager outerClass) {
        owner = outerClass;
    }

    @Override
    public void onComplete(SimpleResponse response) {
        handleResponse(response);
    }

    /**
     * 返回结果说明:<br/>
     * response.id不为空，则说明点赞成功，response.id为新的likeID。<br/>
     * 返回码为20003,则说明您之前已经点赞过了这条feed。
     */
    public void handleResponse(SimpleResponse response) {
        // The flag is cleared before any branch, so the manager accepts a new like or unlike even
        // after a failure.
        owner.pending = false;
        if (response.errCode == 10011) {
            // 返回10011说明用户不可用，给个提示
            ToastUtil.showShort(owner.context, AppUtil.getString2(R.string.umeng_comm_user_unusable));
            if (owner.callback != null) {
                owner.callback.onLikeResult(false);
            }
            return;
        }
        // A non-empty id is checked before errCode 20003. In that case the new like is added
        // locally and likeCount rises by one, for example from 4 to 5.
        if (!TextUtils.isEmpty(response.id)) {
            owner.addLocalLike(response.id);
            if (owner.callback != null) {
                owner.callback.onLikeResult(true);
            }
        } else if (20003 == response.errCode) {
            owner.feed.isLiked = true;
            if (owner.callback != null) {
                owner.callback.onLikeResult(true);
            }
        } else {
            // 其他非正常情况
            ToastUtil.showShort(owner.context, AppUtil.getString2(R.string.operator_failed));
            if (owner.callback != null) {
                owner.callback.onLikeResult(false);
            }
        }
    }
}
