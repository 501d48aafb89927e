/*
 * Click handler for a comment's delete or report option. It closes the options dialog, picks the
 * confirmation text from deleteMode and asks the presenter for a confirmation dialog whose confirm
 * action is a DialogConfirmListener wrapping this object.
 */
package com.umeng.comm.ui.actions;

import android.app.Dialog;
import android.view.View;

import com.umeng.comm.core.beans.Comment;
import com.umeng.comm.core.utils.ResFinder;

class CommentActionClickListener implements View.OnClickListener {
    final CommentListPresenter presenter;
    final Dialog dialog;
    final boolean deleteMode;
    final Comment comment;

    CommentActionClickListener(CommentListPresenter presenter, Dialog dialog, boolean deleteMode,
            Comment comment) {
        this.presenter = presenter;
        this.dialog = dialog;
        this.deleteMode = deleteMode;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        // The options dialog closes before the confirmation opens, so the two dialogs are not
        // shown together.
        dialog.dismiss();
        String info = null;
        if (deleteMode) {
            info = ResFinder.getString("umeng_comm_delete_comment");
        } else {
            info = ResFinder.getString("umeng_comm_confirm_spam");
        }
        // DialogConfirmListener reads deleteMode, presenter and comment back from this instance
        // when the user confirms.
        presenter.showConfirmDialog(comment, info, new DialogConfirmListener(this));
    }
}
