/*
 * Background task that writes a bitmap as fileName plus .png under the app cache directory joined
 * with the package name, then hands the file path to the listener on the UI thread.
 */
package com.jalletia.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.jalletia.base.AppHelper;

class SaveBitmapTask extends AsyncTask<Void, Void, String> {
    SaveBitmapTask(String fileName, Bitmap bitmap, BitmapUtil.OnSaveListener listener) {
        this.fileName = fileName;
        this.bitmap = bitmap;
        this.listener = listener;
    }

    @SuppressLint("SdCardPath")
    @Override
    protected String doInBackground(Void... params) {
        String name = fileName + ".png";
        Context context = AppHelper.getActivity();
        // The package name is appended directly to the cache path, and the "/" in the returned
        // path plays the role of the separator that saveBitmap inserts.
        String dir = FileUtils.getAppCacheRelative(context) + AppUtil.getPackageName2();
        BitmapUtil.saveBitmap(dir, name, bitmap);
        String path = String.format("%s/%s", dir, name);
        return path;
    }

    @Override
    protected void onPostExecute(String result) {
        notifyResult(result);
    }

    protected void notifyResult(String result) {
        listener.onComplete(result);
    }

    private final String fileName;
    private final Bitmap bitmap;
    private final BitmapUtil.OnSaveListener listener;
}
