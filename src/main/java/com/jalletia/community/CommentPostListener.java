package com.jalletia.community;

import com.jalletia.util.AppUtil;
import com.jalletia.util.R;
import com.jalletia.util.ToastUtil;
import com.umeng.comm.core.beans.Comment;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.SimpleResponse;

/**
 * Handles the server reply to a comment post for a CommentPublisher and updates that publisher's
 * feed only on success.
 */
class CommentPostListener implements Listeners.FetchListener {
    final CommentPublisher owner;
    private final Comment comment;

    CommentPostListener(CommentPublisher presenter, Comment comment) {
        owner = presenter;
        this.comment = comment;
    }

    public void onStart() {
    }

    @Override
    public void onComplete(Object response) {
        handleResponse((SimpleResponse) response);
    }

    /**
     * If CommunityHelper.handleSimpleResponse returns true, its toast stands for this method's own,
     * and the state callback still hears of the failure.
     */
    public void handleResponse(SimpleResponse response) {
        owner.posting = false;
        if (!CommunityHelper.handleSimpleResponse(owner.context, AppUtil.getString2(R.string.loaded_failed), response)) {
            // Any nonzero errCode is a failure. Code 10011 picks the user-unusable message, and
            // every other code gets the generic post-failed message.
            if (response.errCode != 0) {
                ToastUtil.showShort(owner.context, AppUtil.getString2(response.errCode == 10011 ? R.string.umeng_comm_user_unusable : R.string.umeng_comm_post_comment_failed));
                if (owner.callback != null) {
                    owner.callback.onLoadStateChanged(false);
                }
            } else {
                ToastUtil.showShortResource(owner.context, R.string.umeng_comm_post_comment_success);
                // The server id must be stored before the comment goes into the list, so the
                // listed comment carries its real id.
                this.comment.id = response.id;
                // Index 0 puts the new comment at the top, so the newest comment is shown first.
                owner.feed.comments.add(0, this.comment);
                // The count is raised by exactly one and only on success, which keeps it in step
                // with the list insert above.
                owner.feed.commentCount++;
                if (owner.callback != null) {
                    owner.callback.onLoadStateChanged(true);
                }
            }
        } else if (owner.callback != null) {
            owner.callback.onLoadStateChanged(false);
        }
    }
}
