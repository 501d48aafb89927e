/*
 * Applies the result of a follow request for UserProfilePresenter's user. Success shows a toast,
 * marks the view followed, writes the follow to the local database and broadcasts a followed event
 * plus a +1 change to the follow count. Code 10007 only marks the view followed, and any other
 * code marks it not followed. Every path then reports 0 to the result listener.
 */
package com.umeng.comm.ui.actions;

import com.umeng.comm.core.db.ctrl.impl.DatabaseAPI;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.Response;
import com.umeng.comm.core.utils.ToastMsg;
import com.umeng.comm.ui.utils.CommUserHelper;

/**
 * 加关注监听器
 * 
 */
class FollowListener extends Listeners.SimpleFetchListener {
    final UserProfilePresenter presenter;
    final Listeners.OnResultListener resultListener;

    FollowListener(UserProfilePresenter presenter, Listeners.OnResultListener resultListener) {
        this.presenter = presenter;
        this.resultListener = resultListener;
    }

    @Override
    public void onComplete(Object t) {
        handleFollowResponse((Response) t);
    }

    /**
     * 处理添加关注的请求结果
     * 
     * @param response
     */
    public void handleFollowResponse(Response response) {

        // 加关注成功或者用户已关注该用户（错误码10007）
        if (response.errCode == 0) {
            ToastMsg.showShortMsgByResName(presenter.context, "umeng_comm_follow_user_success");
            presenter.view.setState(true);

            // 更新数据库
            DatabaseAPI.getInstance().getFollowDBAPI().follow(presenter.user);
            // 通知关注操作完成
            CommUserHelper.notifyUserFollowed(presenter.context, presenter.user);
            // 通知自己的关注数改变
            CommUserHelper.notifyFocusCountChanged(presenter.context, 1);
        } else if (response.errCode == 10007) {
            // Shown as followed, like success, but without database writes or broadcasts.
            presenter.view.setState(true);
            ToastMsg.showShortMsgByResName(presenter.context, "umeng_comm_user_has_focused");
        } else {
            ToastMsg.showShortMsgByResName(presenter.context, "umeng_comm_follow_user_failed");
            // On failure the view is set to not followed.
            presenter.view.setState(false);
        }
        // 关注操作完成
        resultListener.onResult(0);

    }

}
