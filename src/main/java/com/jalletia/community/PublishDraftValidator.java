package com.jalletia.community;

import com.umeng.comm.core.beans.FeedItem;

/**
 * Accepts a draft that makes a feed and starts uploading its images and posting it.
 */
class PublishDraftValidator implements MyCommunityFeedEditActivity.FeedEditView.FeedDraftValidator {
    final MyCommunityFeedEditActivity.PublishFeedEditView owner;

    PublishDraftValidator(MyCommunityFeedEditActivity.PublishFeedEditView owner) {
        this.owner = owner;
    }

    @Override
    public boolean validate(MyCommunityFeedEditActivity.FeedEditView.FeedDraft draft) {
        // A null feed rejects the draft, and nothing is uploaded or posted.
        FeedItem feed = owner.buildFeedItem(draft);
        if (feed == null) {
            return false;
        }
        // Runs in the background. true only means the draft was taken, not that the post went
        // through.
        new FeedPublishTask((MyCommunityFeedEditActivity) owner.activity, owner, feed).execute();
        return true;
    }
}
