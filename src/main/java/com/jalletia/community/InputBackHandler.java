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
        // When onUnselected is false, true is returned and the back key is consumed without
        // leaving comment mode.
        if (!owner.activity.detailView.onUnselected()) {
            return true;
        }
        owner.activity.detailView.setCommentMode(false);
        return false;
    }
}
