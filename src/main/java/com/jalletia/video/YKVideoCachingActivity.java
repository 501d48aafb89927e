/*
 * Reuses the downloaded-videos screen in in-progress mode: createCachedView sets the downloading
 * flag, and onCreate replaces the header after the base setup.
 */
package com.jalletia.video;

import android.os.Bundle;

public class YKVideoCachingActivity extends YKVideoCachedActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHeaderText("正在下载的视频");
    }

    @Override
    protected YKVideoCachedView createCachedView() {
        YKVideoCachedView view = new YKVideoCachedView(this);
        view.setDownloading(true);
        return view;
    }
}
