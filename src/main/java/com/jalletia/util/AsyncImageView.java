/*
 * An ImageView that shows a bitmap by URL through BitmapCache. loadImage stores the URL, the size
 * limit and the callback, and cancels any earlier load. It then either shows a cached bitmap at
 * once or starts a LoadBitmapTask, which loads and caches off the UI thread and sets the image
 * when done.
 */
package com.jalletia.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AsyncImageView extends ImageView {

	public interface BitmapReadyCallback {
		void onReady();
	}

	public interface ImageLoadCallback {
		void onLoaded();
	}

	private class LoadBitmapTask extends AsyncTask<String, Void, Bitmap> {
		@Override
		protected Bitmap doInBackground(String... params) {
			return decodeInBackground(params);
		}

		@Override
		protected void onPostExecute(Bitmap result) {
			super.onPostExecute(result);
			onBitmapLoaded(result);
		}

		protected Bitmap decodeInBackground(String... params) {
			// Reads the view's url and maxSize fields when it runs, not any task argument, so the
			// values from the latest loadImage apply.
			Bitmap bitmap = BitmapCache.getInstance(context).loadAndCache(url,
					maxSize);
			return bitmap;
		}

		protected void onBitmapLoaded(Bitmap result) {
			// A null result leaves the current image in place and skips the callback.
			if (result != null) {
				setImageBitmap(result);
				if (callback != null) callback.onReady();
			}
		}
	}

	private int maxSize;
	private String url;
	BitmapReadyCallback callback;
	private Context context;
	private LoadBitmapTask task;

	public AsyncImageView(Context context) {
		super(context);
		this.context = context;
	}

	public AsyncImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public AsyncImageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
	}

	public void loadImage(String url, int maxSize, BitmapReadyCallback callback) {
		this.callback = callback;
		this.url = url;
		this.maxSize = maxSize;
		if (task != null) {
			// cancel(false) lets a running load finish but makes AsyncTask skip onPostExecute, so
			// an older bitmap cannot replace the newer request.
			task.cancel(false);
			task = null;
		}
		Bitmap bitmap = BitmapCache.getInstance(context).get(url);
		if (bitmap != null) {
			this.setImageBitmap(bitmap);
			if (callback !=null) callback.onReady();
		} else {
			task = new LoadBitmapTask();
			// The argument is ignored, because the task reads its inputs from the view.
			task.execute("");
		}
	}
}
