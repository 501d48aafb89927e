/*
 * Applies the result of an unfollow request for UserProfilePresenter's user. Success marks the
 * view not followed, removes the follow from the local database, broadcasts an unfollow event and
 * a -1 change to the follow count, and deletes that user's stored friend feeds. Code 110000 only
 * marks the view not followed, and any other code keeps it shown as followed. Every path then
 * reports 0 to the result listener.
 */
package com.umeng.comm.ui.actions;

import com.umeng.comm.core.db.ctrl.impl.DatabaseAPI;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.Response;
import com.umeng.comm.core.utils.ResFinder;
import com.umeng.comm.core.utils.ToastMsg;
import com.umeng.comm.ui.utils.CommUserHelper;

/**
 * 取消关注回调监听器
 */
class UnfollowListener extends Listeners.SimpleFetchListener {
    final UserProfilePresenter presenter;
    final Listeners.OnResultListener resultListener;

    UnfollowListener(UserProfilePresenter presenter, Listeners.OnResultListener resultListener) {
        this.presenter = presenter;
        this.resultListener = resultListener;
    }

    @Override
    public void onComplete(Object t) {
        handleUnfollowResponse((Response) t);
    }

    /**
     * 处理取消关注的请求结果
     * 
     * @param response
     */
    public void handleUnfollowResponse(Response response) {
        // 取消关注成功或者该用户没有被关注（错误码110000）
        if (response.errCode == 0) {
            ToastMsg.showShortMsg(presenter.context,
                    ResFinder.getString("umeng_comm_follow_cancel_success"));
            presenter.view.setState(false);

            // 取消关注，更新数据库
            DatabaseAPI.getInstance().getFollowDBAPI().unfollow(presenter.user);
            // 通知取消关注操作完成
            CommUserHelper.notifyUserUnfollowed(presenter.context, presenter.user);
            // 通知自己的关注数改变
            CommUserHelper.notifyFocusCountChanged(presenter.context, -1);
            // 取消关注时要删除这个关注人发送的所有feed
            DatabaseAPI.getInstance().getFeedDBAPI().deleteFriendFeed(presenter.user.id);
        } else if (response.errCode == 110000) {
            // The view is set to not followed with no database changes or broadcasts.
            presenter.view.setState(false);
            ToastMsg.showShortMsgByResName(presenter.context, "umeng_comm_user_has_not_focused");
        } else {
            ToastMsg.showShortMsgByResName(presenter.context, "umeng_comm_follow_user_failed");
            // On failure the view is set back to followed.
            presenter.view.setState(true);
        }
        // 取消关注操作完成
        resultListener.onResult(0);
    }

}
