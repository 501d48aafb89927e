package com.jalletia.community;

class SearchCallback implements CommunityHelper.LoginCallback {

    final SearchListener owner;

    private final String keyword;

    SearchCallback(SearchListener owner, String keyword) {
        this.owner = owner;
        this.keyword = keyword;
    }

    @Override
    public void onLoggedIn() {
        // Runs the search only after login, and skips it when no feed loader is set.
        if (owner.activity.feedLoader != null) {
        	owner.activity.feedLoader.loadFeeds(MyCommunityFeedListLoader.FeedFindType.SEARCH, keyword);
        }
    }

}
