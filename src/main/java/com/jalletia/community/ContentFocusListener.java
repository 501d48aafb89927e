package com.jalletia.community;

import android.view.View;

/**
 * Sends emoji to the text while it has the focus.
 */
class ContentFocusListener implements View.OnFocusChangeListener {
    final MyCommunityFeedEditActivity.FeedEditView owner;

    ContentFocusListener(MyCommunityFeedEditActivity.FeedEditView owner) {
        this.owner = owner;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Binds only on gaining focus; losing focus leaves the board on contentInput.
        if (hasFocus) {
            owner.emojiBoard.bindEditText(owner.contentInput);
        }
    }
}
