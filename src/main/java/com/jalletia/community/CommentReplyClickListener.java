/*
 * Handles the reply button of one comment row. Once CommunityHelper confirms a login, the row's
 * comment goes to the comment list's listener, which starts the reply.
 */
package com.jalletia.community;

import android.view.View;

/**
 * Starts a reply to the row's comment, asking for login first if needed.
 */
class CommentReplyClickListener implements View.OnClickListener, CommunityHelper.LoginCallback {
    final MyCommunityFeedCommentList.CommentListView.CommentItemView owner;

    CommentReplyClickListener(MyCommunityFeedCommentList.CommentListView.CommentItemView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        CommunityHelper.loginIfNeeded(owner.getContext(), owner.commentList.sdk, false, this);
    }

    @Override
    public void onLoggedIn() {
        // With no listener set, the tap does nothing once the login is done.
        if (owner.commentList.listener != null) {
            owner.commentList.listener.onReplyClicked(owner.comment);
        }
    }
}
