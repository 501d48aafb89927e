/*
 * Routes comment-list events into FeedDetailView: touching the list leaves comment mode, picking a
 * reply stores the target comment and opens the input, and a true load-state call clears the draft
 * and refreshes the action bar's count.
 */
package com.jalletia.community;

import android.view.MotionEvent;

import com.umeng.comm.core.beans.Comment;

class CommentListListener implements MyCommunityFeedCommentList.CommentListener {
    final MyCommunityFeedDetailActivity.FeedDetailView owner;

    CommentListListener(MyCommunityFeedDetailActivity.FeedDetailView view) {
        owner = view;
    }

    /**
     * Returns false so the touch is never consumed and the list still scrolls. Reply mode ends
     * only when isCommentInputVisible reports true.
     */
    public boolean onTouchIntercepted(MotionEvent event) {
        if (owner.isCommentInputVisible()) {
            owner.setCommentMode(false);
        }
        return false;
    }

    public void onCommentClicked(int position, Comment comment) {
    }

    /**
     * selectedComment is what CommentSubmitHandler later reads to send the text as a reply instead
     * of a top-level comment.
     */
    public void onReplyClicked(Comment comment) {
        owner.selectedComment = comment;
        owner.commentInput.getEditText().setText("");
        owner.commentInput.getEditText().setHint("回复" + owner.selectedComment.creator.name + "：");
        owner.setCommentMode(true);
    }

    public void onLoadStateChanged(boolean isLoading) {
        // A false argument leaves the typed text in place.
        if (isLoading) {
            owner.commentInput.getEditText().setText("");
            owner.actionBar.setCommentCount(owner.activity.feedItem.commentCount);
        }
    }
}
