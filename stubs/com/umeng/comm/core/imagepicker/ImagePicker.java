// Stand-in for the community SDK (com.umeng.comm): picks images through its pick page
// (PickImagesActivity), which lets the system's image chooser pick.
package com.umeng.comm.core.imagepicker;

import android.app.Activity;
import android.content.Intent;

import com.umeng.comm.core.constants.Constants;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImagePicker {

    /** The result arrives in onActivityResult under Constants.PICK_IMAGE_REQ_CODE. */
    public void jumpToPickImagesPage(Activity activity, ArrayList<String> selectedImages) {
        ArrayList<String> selected = new ArrayList<String>();
        for (String path : selectedImages) {
            if (new File(path).isFile()) {
                selected.add(path);
            }
        }
        Intent intent = new Intent(activity, PickImagesActivity.class).putStringArrayListExtra(PickImagesActivity.EXTRA_IMAGES, selected);
        activity.startActivityForResult(intent, Constants.PICK_IMAGE_REQ_CODE);
    }

    /** The images chosen before plus the ones picked now, at most 9, as file paths. */
    public List<String> parsePickedImageList(Intent data) {
        return data.getStringArrayListExtra(PickImagesActivity.EXTRA_IMAGES);
    }
}
