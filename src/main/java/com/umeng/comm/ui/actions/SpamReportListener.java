/*
 * Shows a toast for the result of reporting a comment as spam: one message for success, one for
 * error code 40002 and one for any other code. No other state changes on any outcome.
 */
package com.umeng.comm.ui.actions;

import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.Response;
import com.umeng.comm.core.utils.ResFinder;
import com.umeng.comm.core.utils.ToastMsg;

/**
 * 评论举报回调监听器
 */
class SpamReportListener implements Listeners.CommListener {

    final CommentListPresenter presenter;

    SpamReportListener(CommentListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onComplete(Object t) {
        handleSpamResponse((Response) t);
    }

    public void handleSpamResponse(Response response) {
        if (response.errCode == 0) {
            ToastMsg.showShortMsg(presenter.context,
                    ResFinder.getString("umeng_comm_text_spammer_success"));
        } else if (response.errCode == 40002) {
            ToastMsg.showShortMsg(presenter.context,
                    ResFinder.getString("umeng_comm_text_spammered"));
        } else {
            ToastMsg.showShortMsg(presenter.context,
                    ResFinder.getString("umeng_comm_text_spammer_failed"));
        }
    }

}
