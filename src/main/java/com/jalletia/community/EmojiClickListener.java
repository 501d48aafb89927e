package com.jalletia.community;

import android.view.View;

import com.jalletia.util.AppUtil;

/**
 * Shows or hides the emoji board; the keyboard goes away while the board shows.
 */
class EmojiClickListener implements View.OnClickListener {
    final MyCommunityFeedEditActivity.FeedEditView owner;

    EmojiClickListener(MyCommunityFeedEditActivity.FeedEditView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Only GONE counts as hidden, so an INVISIBLE board is hidden by the tap.
        boolean show = owner.emojiBoard.getVisibility() == View.GONE;
        AppUtil.toggleGone(owner.emojiBoard, !show);
        // The keyboard is hidden when the board appears but is not brought back when the board
        // goes.
        if (show) {
            AppUtil.hideSoftInput(owner.contentInput);
        }
    }
}
