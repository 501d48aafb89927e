/*
 * Loads drawables from URLs on a thread pool, keeps them in a soft-reference cache, and delivers
 * results on the main thread. load answers cache hits at once; misses become LoadTask jobs that
 * fetch and cache the image, then post a DrawableDeliveryTask or ExceptionDeliveryTask to a
 * main-looper Handler. display ties an ImageView to this flow and tags the view with the URL, so
 * TagCheckingImageCallback can drop results for a view that has since been rebound.
 */
package com.jalletia.util;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.URL;
import java.util.HashMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ImageLoader {

	public interface ImageLoadCallback {
		/**
		 * @param url
		 *            异步下载的URL，防止下载的URL混淆
		 */
		void onImageLoaded(String url, Drawable drawable);

		void onImageError(String url, Exception e);
	}

	/**
	 * Stays null unless the constructor gets a resource id above zero.
	 */
	Drawable defaultDrawable = null;

	public Drawable getDefaultDrawable() {
		return defaultDrawable;
	}

	private ThreadPoolExecutor executor;

	/**
	 * <p>
	 * 主线程
	 */
	private Handler handler;

	/**
	 * @param defaultDrawableRes
	 *            默认图片
	 */
	public ImageLoader(int defaultDrawableRes) {
		this(defaultDrawableRes, 5, 20);
	}

	/**
	 * @param defaultDrawableRes
	 *            默认图片
	 * @param maxThreads
	 *            线程池最大线程数
	 * @param queueSize
	 *            任务队列容量
	 */
	public ImageLoader(int defaultDrawableRes, int maxThreads, int queueSize) {
		// Defaults: 2 core threads, and extra threads end after 3 idle seconds. When the bounded
		// queue is full and every thread is busy, the oldest queued task is dropped and its
		// callback never runs.
		this(defaultDrawableRes, 2, maxThreads, 3, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(queueSize),
				new ThreadPoolExecutor.DiscardOldestPolicy());
	}

	/**
	 * @param defaultDrawableRes
	 *            默认图片
	 */
	public ImageLoader(int defaultDrawableRes, int corePoolSize, int maxPoolSize, long keepAliveTime, TimeUnit unit,
			BlockingQueue<Runnable> workQueue, RejectedExecutionHandler handler) {
		this.executor = new ThreadPoolExecutor(corePoolSize, maxPoolSize, keepAliveTime, unit, workQueue, handler);
		// Bound to the main looper, so every posted delivery runs on the UI thread, whichever
		// thread called load.
		this.handler = new Handler(Looper.getMainLooper());
		if (defaultDrawableRes > 0) {
			this.defaultDrawable = AppUtil.getDrawable2(defaultDrawableRes);
		}
	}

	/**
	 * 下载图片
	 */
	public Drawable fetchDrawable(String url) throws Exception {
		// Opens the URL with no timeout set; the stream is closed once decoding ends.
		try (InputStream stream = (InputStream) new URL(url).getContent()) {
			// createFromStream returns null when the bytes cannot be decoded; that null is still
			// cached and delivered as a success.
			return Drawable.createFromStream(stream, "src");
		}
	}

	/**
	 * Plain HashMap: worker threads write to it while load reads on the caller's thread; every
	 * access synchronizes on the map.
	 */
	private HashMap<String, SoftReference<Drawable>> cache = new HashMap<String, SoftReference<Drawable>>();

	public void load(String url, ImageLoadCallback callback) {
		SoftReference<Drawable> ref;
		synchronized (cache) {
			ref = cache.get(url);
		}
		// A cleared soft reference, or a cached null, falls through to a new fetch.
		if (ref != null) {
			Drawable d = ref.get();
			if (d != null) {
				// A cache hit calls back on the caller's thread before load returns, unlike a
				// miss.
				callback.onImageLoaded(url, d);
				return;
			}
		}
		LoadTask task = new LoadTask(url, this, this.handler, callback);
		// After shutdown, the default rejection policy discards the task without any callback.
		this.executor.execute(task);
	}

	public void shutdown() {
		// Running and queued tasks still finish, so they can fill the cache again after it is
		// cleared.
		this.executor.shutdown();
		synchronized (cache) {
			this.cache.clear();
		}
	}

	/**
	 * Keeps the Drawable in a SoftReference so it can be reclaimed when memory runs low.
	 */
	private void cacheDrawable(String url, Drawable d) {
		synchronized (cache) {
			this.cache.put(url, new SoftReference<Drawable>(d));
		}
	}

	public void display(ImageView view, String url) {
		// The default drawable is shown first and stays if the load fails, since
		// TagCheckingImageCallback ignores errors.
		view.setBackgroundDrawable(this.getDefaultDrawable());
		// The tag must be set before load, because a cache hit calls back at once and is checked
		// against the tag.
		view.setTag(url);
		// A null URL leaves just the default drawable.
		if (url != null) {
			this.load(url, new TagCheckingImageCallback(this, view));
		}
	}

	/**
	 * One download job; it keeps the URL and callback so the delivery runnables can read them.
	 */
	class LoadTask implements Runnable {
		String url;
		ImageLoadCallback callback;
		private Handler handler;
		private ImageLoader loader;

		public LoadTask(String url, ImageLoader loader, Handler handler, ImageLoadCallback callback) {
			this.handler = handler;
			this.url = url;
			this.loader = loader;
			this.callback = callback;
		}

		@Override
		public void run() {
			try {
				Drawable d = fetchDrawable(this.url);
				// The drawable is cached before the post, so any later load of the same URL finds
				// it in the cache.
				loader.cacheDrawable(this.url, d);
				this.handler.post(new DrawableDeliveryTask(this, d));

			} catch (Exception e) {

				// Any exception from fetching, including a malformed URL, is reported through the
				// callback on the main thread.
				this.handler.post(new ExceptionDeliveryTask(this, e));
			}
		}
	}
}
