// Stand-in for the community SDK (com.umeng.comm): its image pick page. It lets the system's image
// chooser pick, then answers its caller with the chosen file paths as extras, at most 9.
package com.umeng.comm.core.imagepicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.util.ArrayList;

public class PickImagesActivity extends Activity {
    static final String EXTRA_IMAGES = "images";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent chooser = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        startActivityForResult(chooser, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null) {
            ArrayList<String> paths = getIntent().getStringArrayListExtra(EXTRA_IMAGES);
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    paths.add(toPath(clip.getItemAt(i).getUri()));
                }
            } else if (data.getData() != null) {
                paths.add(toPath(data.getData()));
            }
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_IMAGES,
                    new ArrayList<String>(paths.subList(0, Math.min(9, paths.size())))));
        }
        finish();
    }

    private String toPath(Uri uri) {
        if ("content".equals(uri.getScheme())) {
            Cursor c = getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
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
