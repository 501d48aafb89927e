// Stand-in for the community SDK (com.umeng.comm): one image of a feed, in three sizes.
package com.umeng.comm.core.beans;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String thumbnail;
    public String middleImageUrl;
    public String originImageUrl;

    public ImageItem(String thumbnail, String middleImageUrl, String originImageUrl) {
        this.thumbnail = thumbnail;
        this.middleImageUrl = middleImageUrl;
        this.originImageUrl = originImageUrl;
    }
}
