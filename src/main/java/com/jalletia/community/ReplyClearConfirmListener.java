package com.jalletia.community;

class ReplyClearConfirmListener implements CommunityHelper.LoginCallback {
    final ReplyClearClickListener owner;

    ReplyClearConfirmListener(ReplyClearClickListener listener) {
        owner = listener;
    }

    public void onLoggedIn() {
        // With no selected comment, CommentSubmitHandler posts the next text as a top-level
        // comment rather than a reply.
        owner.owner.selectedComment = null;
        owner.owner.commentInput.getEditText().setHint("我想说...");
        owner.owner.setCommentMode(true);
    }
}
