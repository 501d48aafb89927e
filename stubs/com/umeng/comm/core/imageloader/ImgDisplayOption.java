// Stand-in for the community SDK (com.umeng.comm): how an image is shown (placeholders, full size).
package com.umeng.comm.core.imageloader;

public class ImgDisplayOption {
    public int mLoadingResId;
    public int mLoadFailedResId;
    /** Load the full-size image instead of a reduced one. */
    public boolean requestOrigin;

    public ImgDisplayOption setLoadingResId(int resId) {
        mLoadingResId = resId;
        return this;
    }

    public ImgDisplayOption setLoadFailedResId(int resId) {
        mLoadFailedResId = resId;
        return this;
    }
}
