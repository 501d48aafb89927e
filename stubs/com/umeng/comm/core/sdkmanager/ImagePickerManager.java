// Stand-in for the community SDK (com.umeng.comm): gives the image picker in use.
package com.umeng.comm.core.sdkmanager;

import com.umeng.comm.core.imagepicker.ImagePicker;

public class ImagePickerManager {
    private static final ImagePickerManager INSTANCE = new ImagePickerManager();
    private final ImagePicker current = new ImagePicker();

    public static ImagePickerManager getInstance() {
        return INSTANCE;
    }

    public ImagePicker getCurrentSDK() {
        return current;
    }
}
