package com.jalletia.community;

import com.jalletia.util.SearchInputer;

/**
 * Searches the feeds for the typed keyword once the user is logged in.
 */
class SearchListener implements SearchInputer.SearchListener {
    final MyCommunityActivity activity;

    SearchListener(MyCommunityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSearch(String keyword) {
        // The search itself runs in SearchCallback with this keyword, after login if one was
        // needed.
        CommunityHelper.loginIfNeeded(activity, activity.sdk, false, new SearchCallback(this, keyword));
    }
}
