package com.jalletia.community;

import android.text.Editable;
import android.text.TextWatcher;

import com.jalletia.activity.MyDoubleKeyBackActivity;

/**
 * Keeps the back-key prompt in step with the draft as the title or text is typed.
 */
class ContentWatcher implements TextWatcher {
    final MyCommunityFeedEditActivity.FeedEditView owner;

    ContentWatcher(MyCommunityFeedEditActivity.FeedEditView owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Shared by the title and the text. After each edit, hasInput() decides whether back needs the
     * double press. activity must be a MyDoubleKeyBackActivity, or the cast throws
     * ClassCastException.
     */
    @Override
    public void afterTextChanged(Editable s) {
        ((MyDoubleKeyBackActivity) owner.activity).setKeyBackEnabled(owner.hasInput());
    }
}
