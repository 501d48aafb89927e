package com.jalletia.community;

import android.view.View;

/**
 * Opens the image picker with the images chosen so far.
 */
class PickPhotoClickListener implements View.OnClickListener {
    final MyCommunityFeedEditActivity.FeedEditView owner;

    PickPhotoClickListener(MyCommunityFeedEditActivity.FeedEditView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.openImagePicker();
    }
}
