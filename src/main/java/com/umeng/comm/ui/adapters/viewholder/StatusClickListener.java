/*
 * Click handler for a feed item that either shows a toast explaining the feed's status or runs the
 * holder's action handler.
 */
package com.umeng.comm.ui.adapters.viewholder;

import android.view.View;

import com.umeng.comm.core.utils.ToastMsg;

class StatusClickListener implements View.OnClickListener {
    final FeedItemHolder owner;

    StatusClickListener(FeedItemHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // feed的状态码不为正常
        if (owner.feedItem.status >= 2) {
            String msg = owner.getStatusMessage(owner.feedItem.status);
            ToastMsg.showShortMsg(owner.context, msg);
        } else {
            owner.actionHandler.performAction();
        }
    }
}
