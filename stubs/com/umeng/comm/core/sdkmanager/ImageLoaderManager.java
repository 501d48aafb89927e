// Stand-in for the community SDK (com.umeng.comm): gives the image loader in use.
package com.umeng.comm.core.sdkmanager;

import com.umeng.comm.core.imageloader.UMImageLoader;

public class ImageLoaderManager {
    private static final ImageLoaderManager INSTANCE = new ImageLoaderManager();
    private final UMImageLoader current = new UMImageLoader();

    public static ImageLoaderManager getInstance() {
        return INSTANCE;
    }

    public UMImageLoader getCurrentSDK() {
        return current;
    }
}
