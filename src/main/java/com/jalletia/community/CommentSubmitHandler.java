/*
 * Send handler for the comment input: rejects blank text with a toast, otherwise posts through
 * commentList as a reply when a comment is selected or as a top-level comment, then leaves comment
 * mode.
 */
package com.jalletia.community;

import com.jalletia.util.AppUtil;
import com.jalletia.util.R;
import com.jalletia.util.ToastUtil;
import com.jalletia.util.UMEmojiTextInputer;

class CommentSubmitHandler implements UMEmojiTextInputer.SendListener {
    final MyCommunityFeedDetailActivity.FeedDetailView owner;

    CommentSubmitHandler(MyCommunityFeedDetailActivity.FeedDetailView view) {
        owner = view;
    }

    public boolean onSend(String text) {
        // Trimming first means text made only of spaces counts as empty.
        if (text.trim().length() >= 1) {
            if (owner.selectedComment != null) {
                String originContent = owner.selectedComment.text;
                owner.commentList.postComment(text, originContent, owner.selectedComment.creator, owner.selectedComment.id);
            } else {
                owner.commentList.postComment(text, "", null, null);
            }
            owner.setCommentMode(false);
            return true;
        }
        ToastUtil.showShort(owner.getContext(), AppUtil.getString2(R.string.umeng_comm_content_invalid));
        return false;
    }
}
