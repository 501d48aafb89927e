/*
 * Bitmap helpers that decode asset images with optional downsampling, write bitmaps as PNG files
 * directly or through SaveBitmapTask, estimate a bitmap's memory size, and free the bitmaps held
 * by ImageViews. recycleChildImages hands each ImageView among a layout's direct children to
 * recycleImageView. ImageSaver fetches a drawable through an ImageLoader and passes its bitmap to
 * saveBitmap in its own directory.
 */
package com.jalletia.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtil {
    /**
     * Returns at once; the PNG is written on a background thread, and the listener gets the path
     * in onPostExecute on the UI thread.
     */
    public static void saveBitmapAsync(Bitmap bitmap, String fileName, OnSaveListener listener) {
        SaveBitmapTask task = new SaveBitmapTask(fileName, bitmap, listener);
        task.execute();
    }

    public static void recycleChildImages(ViewGroup layout) {
        int count = layout.getChildCount();
        // Only direct children are checked; ImageViews nested inside child layouts are left alone.
        for (int i = 0; i < count; i++) {
            View view = layout.getChildAt(i);
            if (view instanceof ImageView) {
                recycleImageView((ImageView) view);
            }
        }
    }

    public static void recycleImageView(ImageView view) {
        // Only a BitmapDrawable background holds a bitmap to recycle. Any other background type is
        // only detached.
        Drawable backgroundDrawable = view.getBackground();
        BitmapDrawable background = backgroundDrawable instanceof BitmapDrawable
                ? (BitmapDrawable) backgroundDrawable : null;
        // The background is detached before its bitmap is recycled, so the view no longer refers
        // to a recycled bitmap.
        view.setBackgroundDrawable(null);
        if (background != null) {
            // Clearing the callback unlinks the drawable from the view it was attached to.
            background.setCallback(null);
            if (!background.getBitmap().isRecycled()) {
                background.getBitmap().recycle();
            }
        }
        Drawable drawable = view.getDrawable();
        view.setImageDrawable(null);
        // The foreground image is handled the same way; a null bitmap, or one that is already
        // recycled, is skipped.
        if (drawable != null && drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }

    public static Bitmap loadBitmap(String name, int sampleSize) {
        Bitmap bitmap;
        // An inSampleSize of 2 decodes at half width and half height, about a quarter of the
        // pixels; values of 1 or less decode at full size.
        if (sampleSize > 1) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize;
            bitmap = BitmapFactory.decodeStream(FileUtils.openAssetStream(name), null, options);
        } else {
            bitmap = BitmapFactory.decodeStream(FileUtils.openAssetStream(name));
        }
        return bitmap;
    }

    public static boolean saveBitmap(String dir, String fileName, Bitmap bitmap) {
        boolean saved = true;
        try {
            FileUtils.ensureDirectory(dir);
            File file = new File(dir + File.separator + fileName);
            // createNewFile leaves an existing file in place, and the FileOutputStream then
            // truncates it, so an existing file with the same name is overwritten.
            file.createNewFile();
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality value 100 has no effect for this format.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
        } catch (IOException e) {
            // Failures are logged and reported through the return value instead of being thrown.
            saved = false;
            AppUtil.logException(CallerInfo.callerInfo(), e);
        }
        return saved;
    }

    public static long getBitmapSizeKb(Bitmap bitmap) {
        // Example: a 200x100 ARGB_8888 bitmap has 800 row bytes, and 800*100/1024 gives 78 KB
        // after integer division.
        return bitmap.getRowBytes() * bitmap.getHeight() / 1024;
    }

    public static class ImageSaver {
        ImageLoader cache;
        String dir;

        public ImageSaver(String dir) {
            cache = new ImageLoader(0);
            this.dir = dir;
        }

        public void saveImage(String urlString, String fileName) {
            BitmapDrawable bitmapDrawable;
            Bitmap bitmap;
            try {
                // A drawable that is not a BitmapDrawable throws ClassCastException, and a null
                // one fails at getBitmap; both are caught and logged here.
                bitmapDrawable = (BitmapDrawable) cache.fetchDrawable(urlString);
                bitmap = bitmapDrawable.getBitmap();
                saveBitmap(dir, fileName, bitmap);
            } catch (Exception e) {
                AppUtil.logException("failed to save image " + fileName, e);
            }
        }
    }

    /**
     * Callback for saveBitmapAsync; it receives the path built from the file name with a .png
     * suffix.
     */
    public static interface OnSaveListener {
        public void onComplete(String path);
    }
}
