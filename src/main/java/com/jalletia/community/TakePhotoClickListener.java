package com.jalletia.community;

import android.view.View;

/**
 * Takes a photo with the camera; the result comes back through onPickerResult.
 */
class TakePhotoClickListener implements View.OnClickListener {
    final MyCommunityFeedEditActivity.FeedEditView owner;

    TakePhotoClickListener(MyCommunityFeedEditActivity.FeedEditView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Only starts the camera. No photo comes back from this call.
        owner.imagePicker.capture();
    }
}
