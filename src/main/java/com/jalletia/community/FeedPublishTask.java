/*
 * Upload task for the feed edit screen that drives the publish view's uploading state. onPrepare
 * turns it on; onUploadDone turns it off and either closes the activity with RESULT_EDITED or
 * shows a failure toast.
 */
package com.jalletia.community;

import com.jalletia.util.R;
import com.jalletia.util.ToastUtil;
import com.umeng.comm.core.beans.FeedItem;

/**
 * Uploads a new feed's images and posts it; the edit screen closes with RESULT_EDITED once posted.
 */
class FeedPublishTask extends MyCommunityFeedEditActivity.ImageUploadTask {
    final MyCommunityFeedEditActivity activity;
    final MyCommunityFeedEditActivity.PublishFeedEditView view;

    FeedPublishTask(MyCommunityFeedEditActivity activity, MyCommunityFeedEditActivity.PublishFeedEditView view, FeedItem feed) {
        // ImageUploadTask is an inner class of the activity, so its constructor needs the
        // enclosing instance passed in this way.
        activity.super(feed);
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onPrepare() {
        view.setUploading(true);
    }

    @Override
    public void onUploadDone(boolean success) {
        view.setUploading(false);
        // On failure the screen stays open with the draft, so the user can try again.
        if (success) {
            activity.setResult(MyCommunityFeedEditActivity.RESULT_EDITED);
            activity.finish();
        } else {
            ToastUtil.showShortResource(activity, R.string.operator_failed);
        }
    }
}
