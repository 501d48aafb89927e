package com.jalletia.community;

import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.Response;

/**
 * Reports the result of posting the feed to its upload task.
 */
class FileListCollector extends Listeners.SimpleFetchListener<Response> {
    final MyCommunityFeedEditActivity.ImageUploadTask task;

    FileListCollector(MyCommunityFeedEditActivity.ImageUploadTask task) {
        this.task = task;
    }

    @Override
    public void onComplete(Response response) {
        // Only errCode 0 counts as success. Any other code reaches onUploadDone(false), and no
        // message is shown here.
        task.onUploadDone(response.errCode == 0);
    }
}
