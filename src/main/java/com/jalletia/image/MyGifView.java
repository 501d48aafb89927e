/*
 * Plays an animated GIF from a raw resource named in XML attributes, with the platform Movie
 * decoder, and falls back to plain ImageView drawing when nothing decodes. The constructor decodes
 * the movie and sizes the view from its first frame. onMeasure then forces that size. onDraw
 * chooses one of three modes. With auto play on, it loops forever. With auto play off, a click
 * sets playRequested, drawMovieFrame plays one full loop, and the view returns to the first frame
 * with a cover bitmap drawn on top. startTime is shared between onDraw and drawMovieFrame to time
 * each loop.
 */
package com.jalletia.image;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import com.jalletia.util.R;

import java.io.InputStream;
import java.lang.reflect.Field;

public class MyGifView extends ImageView implements View.OnClickListener {
	private Movie movie;
	/**
	 * Pixel size of the GIF's first frame, taken in the constructor and forced as the measured
	 * size.
	 */
	private int width;
	private int height;
	private boolean autoPlay;
	/**
	 * Set by a click and cleared once a single loop has finished. It is only consulted when
	 * autoPlay is false.
	 */
	private boolean playRequested;
	/**
	 * Uptime in milliseconds when the current loop started. Zero means no loop is running, and the
	 * next frame starts one.
	 */
	private long startTime;
	/**
	 * Only loaded when autoPlay is false, which is also the only mode whose draw path uses it.
	 */
	private Bitmap coverBitmap;
	
	public MyGifView(Context context) {
		super(context);
	}
	@Override
	public void onClick(View v) {
		// The listener is only registered on this view itself, so this only accepts clicks on a
		// view with the same id.
		if(v.getId() == getId()){
			playRequested = true;
			this.invalidate();
		}
	}
	
	@Override
	protected void onDraw(Canvas canvas){
		if(movie == null) {
			super.onDraw(canvas);
		}else{
			if (autoPlay) {
				// Looping mode: drawMovieFrame's reset result is ignored, and invalidate keeps the
				// view redrawing every frame.
				drawMovieFrame(canvas);
				invalidate();
			}else if(playRequested){
				if(drawMovieFrame(canvas)) {//重置播放标志位
					// Once a full duration has passed, the flag is dropped. The following
					// invalidate then leads to a redraw through the idle branch, which shows the
					// cover again.
					playRequested = false;
				}
				invalidate();
			}else{
				movie.setTime(0);
                movie.draw(canvas, 0f, 0f);
                // Centers the cover inside the GIF bounds; for example, width 200 and a cover 50
                // wide give x = 75.
                int centerX = (width - coverBitmap.getWidth()) / 2;
                int centerY = (height - coverBitmap.getHeight()) / 2;
                canvas.drawBitmap(coverBitmap, centerX, centerY, null);
			}
		}
        
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		
		if(movie != null) {
			// Ignores the measure specs and uses the GIF's own pixel size whenever a movie was
			// decoded.
			setMeasuredDimension(width, height);
		}
	}
	
	/**
	 * Draws the frame for the time elapsed since startTime, wrapped by the movie duration, and
	 * returns true once a full loop has elapsed, clearing startTime so the next call starts a new
	 * loop.
	 */
	private boolean drawMovieFrame(Canvas canvas) {
		boolean shouldReset;//指示动画是否播放完一轮
		long now = SystemClock.uptimeMillis();
        if (startTime == 0) {
            startTime = now;
        }
        int duration = movie.duration();
        // A reported duration of 0 is treated as one second, which also avoids a modulo by zero.
        if (duration == 0) {
            duration = 1000;
        }
        // For example, with a duration of 800 ms and 1000 ms elapsed, this gives frame time 200,
        // and shouldReset below is true.
        int relTime = (int) ((now - startTime) % duration);
        movie.setTime(relTime);
        movie.draw(canvas, 0f, 0f);
        shouldReset = now - startTime >= duration;
        if(shouldReset){
        	startTime = 0;
        }
        return shouldReset;
	}
	public MyGifView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public MyGifView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// The TypedArray is recycled inside resolveResourceId, so it must not be read after that
		// call.
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.image_text_attrs);
		autoPlay = ta.getBoolean(R.styleable.image_text_auto_play, false);
		// Must come after getBoolean, because resolveResourceId recycles the TypedArray.
		int resourceId = resolveResourceId(ta, context, attrs);
		if(resourceId != 0){
    		InputStream is = getResources().openRawResource(resourceId);
    		movie = Movie.decodeStream(is);
    		if(movie != null) {
    			// Decodes a freshly opened stream of the same resource, since Movie consumed the
    			// first one; width and height come from this bitmap.
    			Bitmap bitmap = BitmapFactory.decodeStream(getResources().openRawResource(resourceId));
    			width = bitmap.getWidth();
    			height = bitmap.getHeight();
    			bitmap.recycle();
    			if(!autoPlay){
	    			// The cover bitmap and the click-to-play listener are only set up for
	    			// non-auto-play views, since auto-play views never show the cover.
	    			coverBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.page_bg);
	        		setOnClickListener(this);
    			}
    		}
    	}
	}
	
	/**
	 * Reads the TypedArray's private mValue field through reflection and returns its resourceId.
	 * Any exception is printed and yields 0, which the caller treats as no GIF.
	 */
	private int resolveResourceId(TypedArray ta, Context context, AttributeSet attrs) {
		int resourceId = 0;
		try {
			Field mValue = TypedArray.class.getDeclaredField("mValue");
			mValue.setAccessible(true);
			TypedValue tv = (TypedValue) mValue.get(ta);
			resourceId =  tv.resourceId;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (ta != null) {
				ta.recycle();
			}
		}
		return resourceId;
	}

}
