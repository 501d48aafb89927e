/*
 * Applies the result of a comment delete request: on success the comment is removed from the
 * feed's list, the count, the adapter and the database; otherwise a failure toast is shown.
 */
package com.umeng.comm.ui.actions;

import com.umeng.comm.core.beans.Comment;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.Response;
import com.umeng.comm.core.utils.ResFinder;
import com.umeng.comm.core.utils.ToastMsg;

/**
 * 删除评论回调监听器
 */
class CommentDeleteListener implements Listeners.CommListener {
    final CommentListPresenter presenter;
    final Comment comment;

    CommentDeleteListener(CommentListPresenter presenter, Comment comment) {
        this.presenter = presenter;
        this.comment = comment;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onComplete(Object t) {
        handleDeleteResponse((Response) t);
    }

    public void handleDeleteResponse(Response response) {
        // Local state changes only on errCode 0, so a failed request leaves the list and the count
        // untouched.
        if (response.errCode == 0) {
            // 删除对应的评论
            presenter.feed.comments.remove(comment);
            // The count is decremented whether or not remove found a matching comment in the list.
            presenter.feed.commentCount--;
            presenter.adapter.removeComment(comment);
            // 从数据库中删除评论
            presenter.databaseAPI.getCommentAPI().deleteCommentsFromDB(comment.id);
        } else {
            ToastMsg.showShortMsg(presenter.context,
                    ResFinder.getString("umeng_comm_delete_comment_failed"));
        }
    }
}
