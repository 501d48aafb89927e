/*
 * Inflates the header layout of the feed detail screen and fills it from a FeedItem. It shows the
 * poster's avatar and name, the relative publish time, a title taken from customField, the text
 * and the image list.
 */
package com.jalletia.community;

import android.content.Context;

import com.jalletia.util.AppUtil;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.R;
import com.jalletia.util.TextUtil;
import com.jalletia.util.UMNetworkImageListView;
import com.jalletia.util.UMUserInfoOfChat;
import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.ui.emoji.EmojiTextView;

/**
 * Head of the feed detail: the poster, the title, the text and the images of the feed.
 */
class FeedHeaderView extends MyLinearLayout {
    UMUserInfoOfChat userInfoView;
    EmojiTextView titleView;
    EmojiTextView contentView;
    UMNetworkImageListView imageList;

    FeedHeaderView(Context context) {
        super(context);
        inflateLayout(R.layout.my_community_feed_detail_head);
        userInfoView = (UMUserInfoOfChat) findViewById(R.id.user_info);
        titleView = (EmojiTextView) findViewById(R.id.title);
        contentView = (EmojiTextView) findViewById(R.id.content);
        imageList = (UMNetworkImageListView) findViewById(R.id.image_listview);
    }

    void showFeed(FeedItem feed) {
        // publishTime is a numeric string parsed to a long here; a non-numeric value throws
        // NumberFormatException.
        userInfoView.bind(feed.creator.iconUrl, feed.creator.name,
                AppUtil.formatRelativeTime(Long.parseLong(feed.publishTime)));
        titleView.setText(feed.customField);
        // The title is set and then hidden when blank, so showing a later feed with no title also
        // hides an earlier title.
        AppUtil.toggleGone(titleView, TextUtil.isBlank(feed.customField));
        contentView.setText(feed.text);
        imageList.setImages(feed.getImages());
    }

    /**
     * Frees the images the detail screen loaded.
     */
    void clearImageCache() {
        imageList.clearCache();
    }
}
