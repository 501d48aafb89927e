/*
 * Launches the system camera so that it writes a full-size photo into a new file in the public
 * Pictures directory. After the camera returns, it checks that photo and asks the media scanner to
 * index it. An Activity must be attached before dispatchTakePicture or addToGallery, since both go
 * through it, and detach drops the reference. dispatchTakePicture records the new file's path in
 * currentPhotoPath and addToGallery reads it, so the two must be called in that order on the same
 * instance.
 */
package com.umeng.comm.ui.actions;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.umeng.comm.core.utils.ToastMsg;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CameraHelper {

    /**
     * Request code given to startActivityForResult; the attached activity compares the requestCode
     * in onActivityResult against it to recognise the camera's result.
     */
    public static final int REQUEST_IMAGE_CAPTURE = 123;
    private Activity        activity;

    public void attach(Activity activity) {
        this.activity = activity;
    }

    public void detach() {
        this.activity = null;
    }

    public void dispatchTakePicture() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(activity.getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                // If creating the file throws, the camera intent is never started and the catch
                // below shows a toast instead.
                photoFile = createImageFile();
                // Continue only if the File was successfully created
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                activity.startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
            } catch (IOException ex) {
                ex.printStackTrace();
                ToastMsg.showShortMsg(activity, "There was a problem saving the photo...");
            }
        }
    }

    /**
     * Absolute path of the last file made by createImageFile; addToGallery builds its File from
     * it, so it must have been set by an earlier dispatchTakePicture.
     */
    private String currentPhotoPath;

    private File createImageFile() throws IOException {
        // Create an image file name
        SimpleDateFormat sdf = (SimpleDateFormat)SimpleDateFormat.getInstance();
        // The pattern gives a stamp of year-to-day digits, an underscore, then hour-to-second
        // digits, which becomes part of the file name prefix.
        sdf.applyPattern("yyyyMMdd_HHmmss");
        
        String timeStamp = sdf.format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";

        File storageDir = Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }

        // createTempFile adds a generated string between the prefix and ".jpg", so two photos
        // taken in the same second still get distinct files.
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);
        currentPhotoPath = image.getAbsolutePath();
        return image;
    }

    public String addToGallery() {
        
        String uriStr = "";
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(currentPhotoPath);
        // if the file is invalid, delete it..
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(currentPhotoPath, options);
        // A file is dropped only when both dimensions are under 10 pixels. A failed decode reports
        // -1 for each, so the empty file createTempFile made when no photo was written is deleted
        // and "" returned. A 5x200 image is kept.
        if ( options.outWidth < 10 && options.outHeight < 10) {
            f.delete();
            return "";
        }
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        activity.sendBroadcast(mediaScanIntent);
        uriStr = contentUri.toString();
        return uriStr;
    }

}
