/*
 * Confirm-button handler that deletes the held comment through the presenter. It ignores which
 * dialog or button fired it.
 */
package com.umeng.comm.ui.actions;

import android.content.DialogInterface;

import com.umeng.comm.core.beans.Comment;

/**
 * 删除确认对话框回调监听器
 */
class DeleteConfirmClickListener implements DialogInterface.OnClickListener {
    final CommentListPresenter presenter;
    final Comment comment;

    DeleteConfirmClickListener(CommentListPresenter presenter, Comment comment) {
        this.presenter = presenter;
        this.comment = comment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        presenter.deleteComment(comment);
    }
}
