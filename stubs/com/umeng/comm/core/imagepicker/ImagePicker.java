// Stand-in for the community SDK (com.umeng.comm): picks images through the system's image chooser.
package com.umeng.comm.core.imagepicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.umeng.comm.core.constants.Constants;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImagePicker {
    private final List<String> selected = new ArrayList<String>();
    private Context context;

    /** The result arrives in onActivityResult under Constants.PICK_IMAGE_REQ_CODE. */
    public void jumpToPickImagesPage(Activity activity, ArrayList<String> selectedImages) {
        context = activity.getApplicationContext();
        selected.clear();
        for (String path : selectedImages) {
            if (new File(path).isFile()) {
                selected.add(path);
            }
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        activity.startActivityForResult(intent, Constants.PICK_IMAGE_REQ_CODE);
    }

    /** The images chosen before plus the ones picked now, at most 9, as file paths. */
    public List<String> parsePickedImageList(Intent data) {
        List<String> paths = new ArrayList<String>(selected);
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                paths.add(toPath(clip.getItemAt(i).getUri()));
            }
        } else if (data.getData() != null) {
            paths.add(toPath(data.getData()));
        }
        return new ArrayList<String>(paths.subList(0, Math.min(9, paths.size())));
    }

    private String toPath(Uri uri) {
        if ("content".equals(uri.getScheme()) && context != null) {
            Cursor c = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (c != null) {
                String path = c.moveToFirst() ? c.getString(0) : null;
                c.close();
                if (path != null) {
                    return path;
                }
            }
        }
        return uri.getPath();
    }
}
