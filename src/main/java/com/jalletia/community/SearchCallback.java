package com.jalletia.community;

class SearchCallback implements CommunityHelper.LoginCallback {

    final SearchHandler owner;

    private final String keyword;

    SearchCallback(SearchHandler owner, String keyword) {
        this.owner = owner;
        this.keyword = keyword;
    }

    @Override
    public void onLoggedIn() {
        // Runs the search only after login, and skips it when no search loader is set.
        if (owner.feedLoader.searchLoader != null) {
        	owner.feedLoader.searchLoader.loadFeeds(MyCommunityFeedListLoader.FeedFindType.SEARCH, keyword);
        }
    }

}
