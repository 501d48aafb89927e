/*
 * Each text the search box reports starts a SEARCH feed load with that text, with no login check.
 */
package com.jalletia.community;

import com.jalletia.util.MyEditText;

class SearchTextListener implements MyEditText.EditTextContainer.TextCallback {
    final MyCommunityFeedSearchActivity.SearchInputView owner;

    SearchTextListener(MyCommunityFeedSearchActivity.SearchInputView owner) {
        this.owner = owner;
    }

    @Override
    public void onText(String text) {
        owner.feedLoader.loadFeeds(MyCommunityFeedListLoader.FeedFindType.SEARCH, text);
    }
}
