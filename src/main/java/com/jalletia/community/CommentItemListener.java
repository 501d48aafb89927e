/*
 * Handles taps in the user's comment list: a tapped comment opens the feed detail screen, and the
 * reply, touch and load-state callbacks do nothing.
 */
package com.jalletia.community;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;

import com.jalletia.util.AppUtil;
import com.jalletia.util.R;
import com.umeng.comm.core.beans.Comment;

class CommentItemListener implements MyCommunityFeedCommentList.CommentListener {
    final MyCommunityUserCommentListActivity activity;
    CommentItemListener(MyCommunityUserCommentListActivity activity){
        this.activity = activity;
    }

    @Override
    public void onCommentClicked(int i, Comment comment) {
        Bundle bundle = MyCommunityFeedDetailActivity.createPageArgs("话题详情");
        // The item is read from activity.comments by position i, not from the comment argument, so
        // i must be a valid index into that list.
        bundle.putParcelable(AppUtil.getString2(R.string.activity_data),activity.comments.get(i));
        AppUtil.startActivity2((Context) activity, MyCommunityFeedDetailActivity.class, bundle);
    }

    @Override
    public boolean onTouchIntercepted(MotionEvent motionEvent) {
        // Returning false leaves touch events to normal handling.
        return false;
    }

    @Override
    public void onReplyClicked(Comment comment) {}

    @Override
    public void onLoadStateChanged(boolean b) {}
}
