/*
 * Confirm-button handler for the comment options flow: it reads the mode chosen in
 * CommentActionClickListener and either deletes the comment or reports it as spam by its id.
 */
package com.umeng.comm.ui.actions;

import android.content.DialogInterface;

class DialogConfirmListener implements DialogInterface.OnClickListener {
    final CommentActionClickListener clickListener;

    DialogConfirmListener(CommentActionClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 删除评论
        if (clickListener.deleteMode) {
            clickListener.presenter.deleteComment(clickListener.comment);
        } else {
            // 举报评论
            clickListener.presenter.reportSpam(clickListener.comment.id);
        }

    }
}
