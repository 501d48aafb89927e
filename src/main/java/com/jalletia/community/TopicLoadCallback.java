package com.jalletia.community;

import com.umeng.comm.core.beans.Topic;

/**
 * Loads the feeds of the topic found for the page; a missing topic leaves the list on its error view.
 */
class TopicLoadCallback implements CommunityHelper.FetchCallback {
    final MyCommunityActivity activity;

    TopicLoadCallback(MyCommunityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.feedLoader.showLoading();
    }

    @Override
    public void onComplete(Object data) {
        Topic topic = (Topic) data;
        // No topic keeps the previous feedId.
        if (topic != null) {
            // Kept for the reload after a post and as the topic of new posts.
            activity.feedId = topic.id;
        }
        // null reaches loadFeeds when no topic was found.
        activity.feedLoader.loadFeeds(MyCommunityFeedListLoader.FeedFindType.FETCH, topic == null ? null : topic.id);
    }
}
