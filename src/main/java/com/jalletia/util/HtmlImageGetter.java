/*
 * Supplies images to android.text.Html without blocking. getDrawable returns a BackgroundDrawable
 * placeholder at once and starts an ImageLoadTask for the source URL. When the download finishes,
 * the task stores the decoded drawable as the placeholder's background on the UI thread and asks
 * the TextView to lay out again, so the placeholder keeps its size while its content changes. The
 * context must be an Activity.
 */
package com.jalletia.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.Html;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;

public class HtmlImageGetter implements Html.ImageGetter {
    Context context;
    TextView textView;
    public HtmlImageGetter(Context context, TextView textView) {
        this.context = context;
        this.textView = textView;
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
	public Drawable getDrawable(String source) {  
        BackgroundDrawable drawable  = new BackgroundDrawable(context);  
        // Each call starts its own download, so a repeated source is fetched again.
        new ImageLoadTask(drawable).execute(source);  
        return drawable;  
    }  
    
    public Rect getScreenBounds(Context context){
		int width = ((Activity)context).
				getWindowManager().getDefaultDisplay().getWidth();
		int height = width *  3 / 4;
		return new Rect(0,0,width,height);
	}

    public class ImageLoadTask extends AsyncTask<String, Void, Drawable> {
        BackgroundDrawable placeholder;
        public ImageLoadTask(BackgroundDrawable placeholder) {
            this.placeholder = placeholder;
        }
        protected void setImage(Drawable drawable) {
            // A failed download leaves the placeholder drawing bg_cicle.
            if(drawable!=null){
                placeholder.background = drawable;
                textView.requestLayout();
            }
        }
        protected Drawable loadFromParams(String... params) {
            return downloadImage(params[0]);
        }
        /**
         * This runs off the UI thread; onPostExecute then applies the result on the UI thread.
         */
        protected Drawable doInBackground(String... params) {
            return loadFromParams(params);
        }
        protected void onPostExecute(Drawable drawable) {
            setImage(drawable);
        }
        public Drawable downloadImage(String source) {
            Drawable d = null;
            // try-with-resources closes the stream, and any failure to open or read it returns
            // null.
            try (InputStream stream = new URL(source).openStream()) {
                d = Drawable.createFromStream(stream, "");
            } catch (Exception ex){
                return d;
            }
            // 数据无法解码成图片
            if (d == null) {
                return null;
            }
            Rect bounds = getScreenBounds(context);
            int boundWidth = bounds.width();
            int boundHeight = bounds.height();
            double w = (double) d.getIntrinsicWidth()/ (double) boundWidth;
            double h = (double) d.getIntrinsicHeight()/ (double) boundHeight;
            double s = w > h ? w : h;
            if (s < 1) s = 1;
            int width = (int) (d.getIntrinsicWidth() / s);
            int height = (int) (d.getIntrinsicHeight() / s);
            // The bounds are the image's intrinsic size, so it is drawn at its natural pixel size
            // from the top-left corner.
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            return d;
        }

    }

}
