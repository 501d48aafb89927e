package com.jalletia.community;

import android.view.View;

/**
 * Opens the user center of a comment's author, asking for login first if needed.
 */
class CommentAvatarClickListener implements View.OnClickListener, CommunityHelper.LoginCallback {
    final MyCommunityFeedCommentList.CommentListView.CommentItemView owner;

    CommentAvatarClickListener(MyCommunityFeedCommentList.CommentListView.CommentItemView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Login comes first; the user center opens only from onLoggedIn.
        CommunityHelper.loginIfNeeded(owner.getContext(), owner.commentList.sdk, false, this);
    }

    @Override
    public void onLoggedIn() {
        // comment is read when login completes, not when the avatar was tapped.
        MyCommunityUserCenterActivity.start(owner.getContext(), owner.comment.creator, false);
    }
}
