package com.jalletia.community;

import android.view.View;

/**
 * Sends emoji to the title while it has the focus.
 */
class TitleFocusListener implements View.OnFocusChangeListener {
    final MyCommunityFeedEditActivity.FeedEditView owner;

    TitleFocusListener(MyCommunityFeedEditActivity.FeedEditView owner) {
        this.owner = owner;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Losing the focus changes nothing here.
        if (hasFocus) {
            owner.emojiBoard.bindEditText(owner.titleInput);
        }
    }
}
