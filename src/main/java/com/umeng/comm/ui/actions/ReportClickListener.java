/*
 * Click handler for a comment option button: it closes the dialog and hands the action code and
 * the comment to the adapter's performAction.
 */
package com.umeng.comm.ui.actions;

import android.app.Dialog;
import android.view.View;

import com.umeng.comm.core.beans.Comment;

/**
 * “举报/删除” 按钮点击监听器
 */
class ReportClickListener implements View.OnClickListener {

    final CommentListPresenter presenter;
    final Dialog dialog;
    final int action;
    final Comment comment;

    ReportClickListener(CommentListPresenter presenter, Dialog dialog, int action, Comment comment) {
        this.presenter = presenter;
        this.dialog = dialog;
        this.action = action;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // The int action is passed through unchanged; the adapter decides what it means.
        presenter.adapter.performAction(action, comment);
    }
}
