/*
 * Grid of image-and-text cells that TopicSectionLayout uses for one section. It styles each
 * created cell with a fixed icon size, text size and a transparent icon background, then hands the
 * cell to the owning layout's bindItem. Taps are forwarded to the section's ItemClickListener
 * together with the tapped item.
 */
package com.jalletia.topic;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.util.AppUtil;
import com.jalletia.util.ImageText;
import com.jalletia.util.ImageTextGridView;
import com.jalletia.util.R;

class TopicImageGrid extends ImageTextGridView {
    private final TopicSectionLayout.ItemClickListener itemClickListener;
    final TopicSectionLayout owner;
    /**
     * Read once per grid from a dimension resource and used for both the icon width and height.
     */
    int imageSize = AppUtil.getDimensionPixelSize2(R.dimen.dp80);

    TopicImageGrid(TopicSectionLayout owner, Context context,
                   TopicSectionLayout.ItemClickListener itemClickListener) {
        super(context);
        this.owner = owner;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With a null listener, taps do nothing.
        if (itemClickListener != null) {
            ImageText.ImageTextItem item = (ImageText.ImageTextItem) getItemAtPosition(position);
            itemClickListener.onItemClick(view, item);
        }
    }

    @Override
    public void onItemViewCreated(ImageText item) {
        item.setIconSize(imageSize, imageSize);
        item.setTextSizePx(AppUtil.getDimensionPixelSize2(R.dimen.sp14));
        item.setIconBackgroundResource(R.drawable.transparent);
        owner.bindItem(item);
    }
}
