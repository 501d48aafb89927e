// Stand-in for the community SDK (com.umeng.comm): the images of one feed in a user's album.
package com.umeng.comm.core.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AlbumItem implements Serializable {
    public List<ImageItem> images = new ArrayList<ImageItem>();
}
