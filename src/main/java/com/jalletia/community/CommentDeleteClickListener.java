package com.jalletia.community;

import android.view.View;

/**
 * Deletes the row's comment from the feed (developer devices only, see CommunityHelper).
 */
class CommentDeleteClickListener implements View.OnClickListener {
    final MyCommunityFeedCommentList.CommentListView.CommentItemView owner;

    CommentDeleteClickListener(MyCommunityFeedCommentList.CommentListView.CommentItemView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Deletes at once, with no prompt. The feed id comes from the list and the comment id from
        // the row.
        CommunityHelper.deleteComment(owner.getContext(), owner.commentList.sdk, owner.commentList.feedItem.id, owner.comment.id);
    }
}
