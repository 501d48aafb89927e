/*
 * Item click handler for the feed editor's image grid; only the placeholder cell opens the image
 * picker.
 */
package com.jalletia.community;

import android.view.View;
import android.widget.AdapterView;

/**
 * The placeholder cell of the image grid opens the image picker.
 */
class ImageItemClickListener implements AdapterView.OnItemClickListener {
    final MyCommunityFeedEditActivity.FeedEditView owner;

    ImageItemClickListener(MyCommunityFeedEditActivity.FeedEditView owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Calling equals on the literal keeps a null item from throwing; taps on real images do
        // nothing.
        if ("add_image_path_sample".equals(parent.getItemAtPosition(position))) {
            owner.openImagePicker();
        }
    }
}
