// Stand-in for the community SDK (com.umeng.comm): loads images from a file path or an http url into views.
package com.umeng.comm.core.imageloader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.umeng.comm.core.imageloader.cache.ImageCache;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UMImageLoader {
    private final ExecutorService pool = Executors.newFixedThreadPool(3);
    private final Handler main = new Handler(Looper.getMainLooper());
    /** The url each view is to show now (main thread only). */
    private final Map<ImageView, String> targets = new WeakHashMap<ImageView, String>();
    private boolean paused;

    public void displayImage(final String url, final ImageView view, final ImgDisplayOption option) {
        targets.put(view, url);
        Bitmap cached = ImageCache.getInstance().get(url);
        if (cached != null) {
            view.setImageBitmap(cached);
            return;
        }
        if (option != null && option.mLoadingResId > 0) {
            view.setImageResource(option.mLoadingResId);
        }
        pool.execute(new Runnable() {
            public void run() {
                waitWhilePaused();
                final Bitmap bitmap = decode(url, option != null && option.requestOrigin ? 2048 : 512);
                if (bitmap != null) {
                    ImageCache.getInstance().put(url, bitmap);
                }
                main.post(new Runnable() {
                    public void run() {
                        if (!url.equals(targets.get(view))) {
                            return;
                        }
                        if (bitmap != null) {
                            view.setImageBitmap(bitmap);
                        } else if (option != null && option.mLoadFailedResId > 0) {
                            view.setImageResource(option.mLoadFailedResId);
                        }
                    }
                });
            }
        });
    }

    private static Bitmap decode(String url, int maxSide) {
        try {
            InputStream in = url.startsWith("http") ? new URL(url).openStream() : new FileInputStream(Uri.parse(url).getPath());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            in.close();
            byte[] data = out.toByteArray();
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, opts);
            opts.inJustDecodeBounds = false;
            opts.inSampleSize = 1;
            while (Math.max(opts.outWidth, opts.outHeight) / opts.inSampleSize > maxSide) {
                opts.inSampleSize *= 2;
            }
            return BitmapFactory.decodeByteArray(data, 0, data.length, opts);
        } catch (Exception e) {
            return null;
        }
    }

    private synchronized void waitWhilePaused() {
        while (paused) {
            try {
                wait();
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    public synchronized void pause() {
        paused = true;
    }

    public synchronized void resume() {
        paused = false;
        notifyAll();
    }

    /** Forgets the cached images and lets paused loads go on. */
    public void reset() {
        ImageCache.getInstance().clearLruCache();
        resume();
    }
}
