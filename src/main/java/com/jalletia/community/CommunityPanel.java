package com.jalletia.community;

import android.content.Context;

import com.umeng.comm.core.beans.ImageItem;
import com.umeng.comm.ui.dialogs.ImagePreviewDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen preview of a row of images, opened at the one tapped.
 */
public class CommunityPanel extends ImagePreviewDialog {

    public CommunityPanel(Context context) {
        super(context);
    }

    /**
     * Plain image URLs are shown as image items holding the same URL in every size.
     */
    public void setImageUrls(ArrayList<String> urls, int position) {
        // Items keep the order of urls, so position indexes into urls.
        List<ImageItem> images = new ArrayList<ImageItem>();
        for (String url : urls) {
            images.add(new ImageItem(url, url, url));
        }
        setImages(images, position);
    }
}
