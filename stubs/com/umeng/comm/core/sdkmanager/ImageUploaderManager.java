// Stand-in for the community SDK (com.umeng.comm): gives the image uploader in use.
package com.umeng.comm.core.sdkmanager;

import com.umeng.comm.core.image.ImageUploader;

public class ImageUploaderManager {
    private static final ImageUploaderManager INSTANCE = new ImageUploaderManager();
    private final ImageUploader current = new ImageUploader();

    public static ImageUploaderManager getInstance() {
        return INSTANCE;
    }

    public ImageUploader getCurrentSDK() {
        return current;
    }
}
