// Stand-in for the community SDK (com.umeng.comm): "uploads" images; in memory the local file itself is the image's url.
package com.umeng.comm.core.image;

import com.umeng.comm.core.beans.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageUploader {
    /** Blocking; returns one item per readable file (a shorter list means some failed). */
    public List<ImageItem> upload(List<String> localPaths) {
        List<ImageItem> items = new ArrayList<ImageItem>();
        for (String path : localPaths) {
            if (path != null && new File(path).canRead()) {
                items.add(new ImageItem(path, path, path));
            }
        }
        return items;
    }
}
