package com.jalletia.community;

import com.jalletia.util.WrapperEditText;

/**
 * Decides whether the back key closes comment mode or is held by the edit text.
 */
class InputBackHandler implements WrapperEditText.BackInterceptor {
    final MyCommunityFeedDetailActivity.FeedDetailView owner;

    InputBackHandler(MyCommunityFeedDetailActivity.FeedDetailView view) {
        owner = view;
    }

    public boolean interceptBack() {
        // With the comment input hidden, true is returned and the back key goes on as usual;
        // otherwise comment mode ends and false consumes the key.
        if (!owner.activity.detailView.isCommentInputVisible()) {
            return true;
        }
        owner.activity.detailView.setCommentMode(false);
        return false;
    }
}
